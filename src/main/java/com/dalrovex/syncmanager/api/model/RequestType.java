/*
 * Lists the request kinds: POST, PUT and PUT_MULTIPART.
 */
package com.dalrovex.syncmanager.api.model;

public enum RequestType {
    POST, PUT, PUT_MULTIPART
}
