/*
 * Collects a TextView, text, size and colour through chained setters. build then applies them to
 * that TextView and returns it.
 */
package com.dalrovex.survey.survey_module.utils;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Fills a question or section heading: its text, size (px) and colour.
 */
public class SurveyTextViewBuilder {

    private TextView textView;
    /**
     * -1 means unset. build applies only sizes above 0, in pixels, so 0 or a negative value keeps
     * the view's current size.
     */
    private int textSize = -1;
    /**
     * Boxed so that null can mean keep the current colour. Once set, any int is applied, including
     * 0.
     */
    private Integer textColor;
    private String value;

    public static SurveyTextViewBuilder newBuilder() {
        return new SurveyTextViewBuilder();
    }

    public SurveyTextViewBuilder setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    public SurveyTextViewBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SurveyTextViewBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SurveyTextViewBuilder setQuestionViewValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Writes the same field as setQuestionViewValue, so whichever of the two is called last
     * supplies the text shown.
     */
    public SurveyTextViewBuilder setSectionViewValue(String value) {
        this.value = value;
        return this;
    }

    public TextView build() {
        // With no TextView set, build changes nothing and returns null.
        if (textView != null) {
            textView.setText(value);
            if (textSize > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (textColor != null) textView.setTextColor(textColor);
        }
        return textView;
    }
}
