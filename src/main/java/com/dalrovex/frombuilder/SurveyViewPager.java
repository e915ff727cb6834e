package com.dalrovex.frombuilder;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The form builder's section pager; the same pager as the survey module's.
 */
public class SurveyViewPager extends com.dalrovex.survey.survey_module.viewpager.SurveyViewPager {

    public SurveyViewPager(Context context) {
        super(context);
    }

    public SurveyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
