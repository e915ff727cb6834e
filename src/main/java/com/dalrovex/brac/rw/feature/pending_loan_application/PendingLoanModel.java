/*
 * Plain holder that PendingLoanAdapter reads to fill one list row. Every field is a reference or
 * boxed type, so any of them can be null; the adapter guards only the IU name and the date before
 * showing them.
 */
package com.dalrovex.brac.rw.feature.pending_loan_application;

/**
 * One pending loan application row: client name, public code, IU name, application time, client
 * tsync id and the application's server id.
 */
public class PendingLoanModel {
    private String name;
    private String publicCode;
    private String iuName;
    /**
     * Application time as a Long. The adapter formats it with its dd-MMM-yy pattern through
     * DateUtility and shows nothing when it is null.
     */
    private Long date;
    private String clientTsyncId;
    private Long loanId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicCode() {
        return publicCode;
    }

    public void setPublicCode(String publicCode) {
        this.publicCode = publicCode;
    }

    public String getIuName() {
        return iuName;
    }

    public void setIuName(String iuName) {
        this.iuName = iuName;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getClientTsyncId() {
        return clientTsyncId;
    }

    public void setClientTsyncId(String clientTsyncId) {
        this.clientTsyncId = clientTsyncId;
    }

    public Long getLoanId() {
        return loanId;
    }

    public void setLoanId(Long loanId) {
        this.loanId = loanId;
    }
}
