/*
 * Receives the left, right and cancel navigation clicks through separate callbacks.
 */
package com.dalrovex.survey.survey_module.interfaces;

public interface NavigationItemClickListener {
    void onClickLeft();

    void onClickRight();

    void onClickCancel();
}
