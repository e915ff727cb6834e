/*
 * Callbacks that tell an implementing fragment it was paused or resumed.
 */
package com.dalrovex.survey.survey_module.interfaces;

public interface FragmentLifeCycle {
    void onPauseFragment();

    void onResumeFragment();
}
