package com.dalrovex.syncmanager.api.model;

/**
 * Which Realm a download entry lives in: the default one, or the sync's own configuration.
 */
public enum DbType {
    DEFAULT_DB, CUSTOM_DB
}
