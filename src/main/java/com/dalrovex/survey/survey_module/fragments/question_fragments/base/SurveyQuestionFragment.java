/*
 * Abstract base for the survey's question pages: a Fragment that also implements FragmentLifeCycle
 * and declares the operations callers use for progress, navigation, loading data, buttons,
 * keyboard and saving answers; QuestionPageFragment implements them for its pages.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments.base;

import androidx.fragment.app.Fragment;

import com.dalrovex.survey.survey_module.interfaces.FragmentLifeCycle;

/**
 * Base of every question page in the survey pager.
 */
public abstract class SurveyQuestionFragment extends Fragment implements FragmentLifeCycle {

    public SurveyQuestionFragment() {
    }

    public abstract void setProgressView(long questionOrder);

    public abstract void setNavigationListener();

    public abstract long getFragmentQuestion();

    public abstract void saveAnswer();

    public abstract void initData();

    public abstract void initView();

    public abstract void manageButtons(long questionOrder);

    public abstract void manageKeyboard();
}
