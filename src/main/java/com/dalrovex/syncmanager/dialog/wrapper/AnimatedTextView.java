package com.dalrovex.syncmanager.dialog.wrapper;

import android.widget.TextView;

/**
 * Gives ObjectAnimator a String "Text" property over a TextView (TextView's own setText takes a
 * CharSequence, which the animator does not find).
 */
public class AnimatedTextView {
    private final TextView textView;

    public AnimatedTextView(TextView textView) {
        this.textView = textView;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }
}
