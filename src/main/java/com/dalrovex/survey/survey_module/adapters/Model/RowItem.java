package com.dalrovex.survey.survey_module.adapters.Model;

/**
 * One row of a grid question; index is the row number its answers are saved under.
 */
public class RowItem {

    private String rowName;
    private int index;

    public RowItem(String rowName, int index) {
        this.rowName = rowName;
        this.index = index;
    }

    public String getRowName() {
        return rowName;
    }

    public int getIndex() {
        return index;
    }
}
