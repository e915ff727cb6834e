/*
 * Describes one download endpoint. The Builder sets its JSON key, model class, API name and URL,
 * while the last-update column and the database type keep the defaults given in their field
 * declarations.
 */
package com.dalrovex.syncmanager.api.model;

import io.realm.RealmQuery;

/**
 * One download endpoint: its key in the status reply, its model and its URL.
 */
public class UpdateApis {
    private String jsonKey;
    /**
     * A raw Class, so any model class is accepted without a compile-time check.
     */
    private Class classRef;
    private String apiName;
    private String url;
    // Column compared with the server's last_updated in the status step.
    private String columnLastUpdate = "last_updated";
    /**
     * No setter or builder method changes this field, so every instance reports CUSTOM_DB.
     */
    private DbType dbType = DbType.CUSTOM_DB;
    private RealmQuery realmQuery;

    private UpdateApis(Builder builder) {
        this.jsonKey = builder.jsonKey;
        this.classRef = builder.classRef;
        this.apiName = builder.apiName;
        this.url = builder.url;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getJsonKey() {
        return jsonKey;
    }

    public Class getClassRef() {
        return classRef;
    }

    public String getApiName() {
        return apiName;
    }

    public String getUrl() {
        return url;
    }

    public String getColumnLastUpdate() {
        return columnLastUpdate;
    }

    public DbType getDbType() {
        return dbType;
    }

    public RealmQuery getRealmQuery() {
        return realmQuery;
    }

    public static class Builder {
        private String jsonKey;
        private Class classRef;
        private String apiName;
        private String url;

        public Builder withJsonKey(String jsonKey) {
            this.jsonKey = jsonKey;
            return this;
        }

        public Builder withClassRef(Class classRef) {
            this.classRef = classRef;
            return this;
        }

        public Builder withApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * build checks nothing, so any of the four values left unset is null.
         */
        public UpdateApis build() {
            return new UpdateApis(this);
        }
    }
}
