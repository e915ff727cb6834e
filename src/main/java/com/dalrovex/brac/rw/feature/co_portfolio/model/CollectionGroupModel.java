/*
 * Holds one breakdown row as values that one of two constructors fills and the getters return
 * unchanged. No setters exist, so a row is fixed once built.
 */
package com.dalrovex.brac.rw.feature.co_portfolio.model;

/**
 * One group row of a collection breakdown. The overdue count is set only for the total overdue
 * breakdown.
 */
public class CollectionGroupModel {
    private String publicCodeLabel;
    private String name;
    /**
     * The amount is kept as text, so callers must parse it before any arithmetic.
     */
    private String amount;
    private Long iuId;
    private Long overdueCount;

    /**
     * This form passes a null overdue count to the full constructor, so getOverdueCount returns
     * null for rows built this way.
     */
    public CollectionGroupModel(String publicCodeLabel, String name, String amount, Long iuId) {
        this(publicCodeLabel, name, amount, iuId, null);
    }

    public CollectionGroupModel(String publicCodeLabel, String name, String amount, Long iuId, Long overdueCount) {
        this.publicCodeLabel = publicCodeLabel;
        this.name = name;
        this.amount = amount;
        this.iuId = iuId;
        this.overdueCount = overdueCount;
    }

    public String getPublicCodeLabel() {
        return publicCodeLabel;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public Long getIuId() {
        return iuId;
    }

    public Long getOverdueCount() {
        return overdueCount;
    }
}
