package com.dalrovex.brac.rw.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows "key : value" lines, one per key in the order first set. Setting a key again replaces its
 * value in place.
 */
public class KeyValueTextView extends TextView {
    private final Map<String, String> keyValues = new LinkedHashMap<>();

    public KeyValueTextView(Context context) {
        this(context, null);
    }

    public KeyValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyValue(String key, String value) {
        keyValues.put(key, value);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(entry.getKey()).append(" : ").append(entry.getValue() != null ? entry.getValue() : "");
        }
        setText(text);
    }
}
