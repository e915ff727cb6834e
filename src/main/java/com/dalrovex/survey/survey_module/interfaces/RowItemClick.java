/*
 * Callback for an edit click on a row, given the row's index.
 */
package com.dalrovex.survey.survey_module.interfaces;

public interface RowItemClick {
    void onEditClicked(int index);
}
