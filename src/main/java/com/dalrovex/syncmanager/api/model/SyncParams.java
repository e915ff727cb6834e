/*
 * Holds the inputs of one sync run, filled through Builder and read through getters: a context, a
 * Realm configuration, download entries in a LinkedHashMap, upload entries and a callback. It has
 * no setters, so its values are fixed once it is built.
 */
package com.dalrovex.syncmanager.api.model;

import android.content.Context;

import com.dalrovex.syncmanager.api.UIUpdateCallback;

import io.realm.RealmConfiguration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inputs of one upload or download run.
 */
public class SyncParams {
    private Context context;
    private RealmConfiguration realmConfiguration;
    /**
     * A LinkedHashMap keeps insertion order, so the download entries are iterated in the order
     * they were put.
     */
    private LinkedHashMap<String, UpdateApis> downloadQueries;
    private List<UploadQueries> uploadQueries;
    private UIUpdateCallback callback;

    /**
     * Keeps the builder's map and list references rather than copies, so changes made to them
     * after build show through these getters.
     */
    private SyncParams(Builder builder) {
        this.context = builder.context;
        this.realmConfiguration = builder.realmConfiguration;
        this.downloadQueries = builder.downloadQueries;
        this.uploadQueries = builder.uploadQueries;
        this.callback = builder.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return context;
    }

    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }

    /**
     * Returns the stored map itself, typed as a Map and still in insertion order.
     */
    public Map<String, UpdateApis> getDownloadQueries() {
        return downloadQueries;
    }

    public List<UploadQueries> getUploadQueries() {
        return uploadQueries;
    }

    public UIUpdateCallback getCallback() {
        return callback;
    }

    public static final class Builder {
        private Context context;
        private RealmConfiguration realmConfiguration;
        private LinkedHashMap<String, UpdateApis> downloadQueries;
        private List<UploadQueries> uploadQueries;
        private UIUpdateCallback callback;

        private Builder() {
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withRealmConfig(RealmConfiguration realmConfiguration) {
            this.realmConfiguration = realmConfiguration;
            return this;
        }

        /**
         * Accepting only a LinkedHashMap makes callers supply an ordered map.
         */
        public Builder withDownloadQueries(LinkedHashMap<String, UpdateApis> downloadQueries) {
            this.downloadQueries = downloadQueries;
            return this;
        }

        public Builder withUploadQueries(List<UploadQueries> uploadQueries) {
            this.uploadQueries = uploadQueries;
            return this;
        }

        public Builder withCallback(UIUpdateCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * build checks nothing, so any field that was never set stays null. One Builder can build
         * several instances that share the same collections.
         */
        public SyncParams build() {
            return new SyncParams(this);
        }
    }
}
