/*
 * Carries one upload step from the code that picks records to the code that sends them. A caller
 * chains Builder's with-methods and then calls build(), and the private constructor copies each
 * builder field into the new object. build() checks nothing, so any setting that was never given
 * reads back as null from its getter. Record class, records and list are raw types, so their
 * element type is up to the caller.
 */
package com.dalrovex.syncmanager.api.model;

import java.util.List;

/**
 * One upload step: the records to send, where and how.
 */
public class UploadQueries {
    private Class classRef;
    private List realmResults;
    private RequestType requestType;
    private String apiTitle;
    private String url;
    private ActionType actionType;
    private String identifier;

    /**
     * Private, so build() is the only way to create an instance; the list is the builder's own
     * reference, not a copy, so later changes to that list show through getRealmResults().
     */
    private UploadQueries(Builder builder) {
        this.classRef = builder.classRef;
        this.realmResults = builder.realmResults;
        this.requestType = builder.requestType;
        this.apiTitle = builder.apiTitle;
        this.url = builder.url;
        this.actionType = builder.actionType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Class getClassRef() {
        return classRef;
    }

    public List getRealmResults() {
        return realmResults;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getApiTitle() {
        return apiTitle;
    }

    public String getUrl() {
        return url;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Each with-method sets one field and returns this same builder; calling one twice keeps the
     * last value, and build() may be called more than once, giving objects that share the same
     * list.
     */
    public static final class Builder {
        private Class classRef;
        private List realmResults;
        private RequestType requestType;
        private String apiTitle;
        private String url;
        private ActionType actionType;

        private Builder() {
        }

        public Builder withRealmClassReference(Class classRef) {
            this.classRef = classRef;
            return this;
        }

        public Builder withRealmResults(List realmResults) {
            this.realmResults = realmResults;
            return this;
        }

        public Builder withRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder withApiTitle(String apiTitle) {
            this.apiTitle = apiTitle;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withActionType(ActionType actionType) {
            this.actionType = actionType;
            return this;
        }

        public UploadQueries build() {
            return new UploadQueries(this);
        }
    }
}
