/*
 * A text view that shows only the first part of long text followed by a colored ellipsis, and
 * switches between trimmed and full text on each click. setText keeps the full text, rebuilds the
 * trimmed copy and renders whichever one the trim flag selects. Changing trimLength rebuilds and
 * redraws the trimmed copy.
 */
package com.dalrovex.brac.rw.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalrovex.brac.rw.R;

public class ExpandableTextView extends KeyValueTextView {
    private static final String ELLIPSIS = "…";
    private static final int DEFAULT_TRIM_LENGTH = 50;
    private CharSequence originalText;
    private CharSequence trimmedText;
    private TextView.BufferType bufferType;
    private boolean trim = true;
    private int trimLength;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        // Reads index 0 of the ExpandableTextView styleable and falls back to 50 when the
        // attribute is absent.
        this.trimLength = typedArray.getInt(0, DEFAULT_TRIM_LENGTH);
        typedArray.recycle();
        // If the superclass constructor calls setText, that call runs before trimLength is read
        // here, so the trimmed copy is rebuilt once trimLength is known.
        if (originalText != null) {
            trimmedText = getTrimmedText();
            setText();
        }

        setOnClickListener(view -> {
            trim = !trim;
            setText();
        });



    }


    /**
     * Passes the stored buffer type so rendering keeps the type given to the last public setText.
     */
    private void setText() {
        super.setText(getDisplayableText(), bufferType);
    }

    private CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        trimmedText = getTrimmedText();
        bufferType = type;
        setText();
    }

    /**
     * Keeps characters 0 through trimLength inclusive. With trimLength 50, a 60-character text
     * shows 51 characters plus the ellipsis. Text of trimLength characters or fewer, or null, is
     * returned unchanged.
     */
    private CharSequence getTrimmedText(){
        if (originalText != null && originalText.length() > trimLength) {
            return new SpannableStringBuilder(originalText, 0, trimLength + 1)
                    .append(Html.fromHtml("<font color='#00A99D'>"+ELLIPSIS+"</font>"));
        }

        return originalText;
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public int getTrimLength() {
        return trimLength;
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        trimmedText = getTrimmedText();
        setText();
    }
}
