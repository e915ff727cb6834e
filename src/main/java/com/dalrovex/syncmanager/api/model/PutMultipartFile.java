/*
 * Builds both parts of a multipart PUT when it is constructed: a JSON request body and a file
 * part, both taken from values set on its Builder.
 */
package com.dalrovex.syncmanager.api.model;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Body of a multipart PUT: the record's JSON as part "info" and its file as part "file".
 */
public class PutMultipartFile {
    private RequestBody body;
    private MultipartBody.Part file;

    private PutMultipartFile(Builder builder) {
        this.body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.jsonString);
        // filePath must be set before builder() is called, because new File(null) throws. The
        // part's filename is the last segment of the path, e.g. /x/y/photo.jpg gives photo.jpg.
        File localFile = new File(builder.filePath);
        this.file = MultipartBody.Part.createFormData("file", localFile.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), localFile));
    }

    public static Builder builder() {
        return new Builder();
    }

    public RequestBody getBody() {
        return body;
    }

    public MultipartBody.Part getFile() {
        return file;
    }

    public static final class Builder {
        private String jsonString;
        private String filePath;

        private Builder() {
        }

        public Builder withJsonString(String jsonString) {
            this.jsonString = jsonString;
            return this;
        }

        public Builder withFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * Creates the PutMultipartFile, so both request bodies exist as soon as this returns.
         */
        public PutMultipartFile builder() {
            return new PutMultipartFile(this);
        }
    }
}
