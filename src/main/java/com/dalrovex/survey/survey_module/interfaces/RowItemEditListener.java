/*
 * Callback for an edit request, identified by question id and row number.
 */
package com.dalrovex.survey.survey_module.interfaces;

public interface RowItemEditListener {
    void onClickEdit(long questionId, int rowNumber);
}
