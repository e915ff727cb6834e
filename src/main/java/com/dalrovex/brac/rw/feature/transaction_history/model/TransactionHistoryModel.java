package com.dalrovex.brac.rw.feature.transaction_history.model;

/**
 * One history row: date, second column (account info or target amount) and amount; loan account
 * rows also keep the account's tsync id and number for the details screen.
 */
public class TransactionHistoryModel {
    private String date;
    private String name;
    private String amount;
    private String tsyncId;
    private String accountNo;

    public TransactionHistoryModel(String date, String name, String amount) {
        this(date, name, amount, null, null);
    }

    public TransactionHistoryModel(String date, String name, String amount, String tsyncId, String accountNo) {
        this.date = date;
        this.name = name;
        this.amount = amount;
        this.tsyncId = tsyncId;
        this.accountNo = accountNo;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getTsyncId() {
        return tsyncId;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
