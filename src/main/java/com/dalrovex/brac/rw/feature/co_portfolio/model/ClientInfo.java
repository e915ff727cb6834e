/*
 * Holds one client row as four strings that the constructor fills and the getters only read back.
 * No setters exist, so a row cannot change after it is built.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.model;

/**
 * One loan client row: name, shortened id, group name and the client's tsync id.
 */
public class ClientInfo {
    private String clientName;
    private String clientId;
    private String clientGroup;
    private String clientTsyncId;

    /**
     * Each argument is stored as given, with no trimming or null check, so a null name reads back
     * as null.
     */
    public ClientInfo(String clientName, String clientId, String clientGroup, String clientTsyncId) {
        this.clientName = clientName;
        this.clientId = clientId;
        this.clientGroup = clientGroup;
        this.clientTsyncId = clientTsyncId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientGroup() {
        return clientGroup;
    }

    public String getClientTsyncId() {
        return clientTsyncId;
    }
}
