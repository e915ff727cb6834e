/*
 * Plain holder for a client's name, an amount kept as a string and an optional client id, with a
 * getter and setter for each.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.model;

public class CollectionClientModel {
    String clientName;
    String clientAmount;
    String clientId;

    /**
     * The two-argument constructor leaves clientId null, so callers of getClientId must allow for
     * that.
     */
    public CollectionClientModel(String clientName, String clientAmount) {
        this.clientName = clientName;
        this.clientAmount = clientAmount;
    }

    public CollectionClientModel(String clientName, String clientAmount, String clientId) {
        this.clientName = clientName;
        this.clientAmount = clientAmount;
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientAmount() {
        return clientAmount;
    }

    public void setClientAmount(String clientAmount) {
        this.clientAmount = clientAmount;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
