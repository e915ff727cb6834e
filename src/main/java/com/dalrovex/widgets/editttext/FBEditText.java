/*
 * Shows fixed text before and after the editable content by putting text-drawing drawables in the
 * left and right compound-drawable slots. The constructor reads the prefix and postfix strings and
 * colors from the FBEditText styleable attributes and passes them through the same public setters
 * that callers use. Each TextDrawable measures its string with the view's own paint and sizes its
 * bounds from that width and the text size. When drawing, it picks the prefix or postfix color for
 * the view's current drawable state. The color fields are read on every draw, and they default to
 * the view's text colors.
 */
package com.dalrovex.widgets.editttext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dalrovex.widgets.R;

public class FBEditText extends AppCompatEditText {
    /**
     * Holds the width in pixels of the most recently created TextDrawable, whether prefix or
     * postfix.
     */
    private int width=0;
    private int prefix=1,postfix=2;
    private float mOriginalLeftPadding = -1;
    /**
     * Field initialisers run after the AppCompatEditText constructor has applied the style, so
     * these defaults are the resolved text colors; they stay in use until the color attributes or
     * setters replace them.
     */
    private ColorStateList mPrefixTextColor=getTextColors(),mPostfixTextColor=getTextColors();

    public FBEditText(@NonNull Context context) {
        this(context, null);
    }

    public FBEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FBEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Values come from the XML attributes first, then from the theme style named by defStyle;
        // no default style resource is used.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FBEditText, defStyle, 0);
        String preFix= arr.getString(R.styleable.FBEditText_prefixtext);
        String postFix = arr.getString(R.styleable.FBEditText_postfixtext);
        // A missing attribute gives null, so the slot keeps whatever drawable it already had.
        if(preFix!=null){
            setPreFix(preFix);
        }
        if(postFix!=null){
            setPostFix(postFix);
        }
        // hasValue keeps the default text colors when the attribute is absent, instead of
        // replacing them with a null list.
        if(arr.hasValue(R.styleable.FBEditText_prefixtextcolor)){
            setPreFixTextColor(arr.getColorStateList(R.styleable.FBEditText_prefixtextcolor));
        }
        if(arr.hasValue(R.styleable.FBEditText_postfixtextcolor)){
            setPostFixTextColor(arr.getColorStateList(R.styleable.FBEditText_postfixtextcolor));
        }
        // Recycled only after every read, since the TypedArray must not be used afterwards.
        arr.recycle();
    }

    /**
     * Keeps the drawables already set on the other three sides, so only the left drawable is set by this call.
     */
    public void setPreFix(String prefix){
        Drawable[] d = getCompoundDrawables();
        // setCompoundDrawables uses the bounds the drawable already has, which TextDrawable sets
        // in its constructor; notation 1 makes it draw with the prefix color.
        this.setCompoundDrawables(new TextDrawable(prefix,1), d[1], d[2], d[3]);
    }

    public void setPostFix(String postfix){
        Drawable[] d = getCompoundDrawables();
        // Mirror of setPreFix for the right slot; notation 2 selects the postfix color, and
        // calling it again replaces the earlier postfix drawable.
        this.setCompoundDrawables(d[0], d[1], new TextDrawable(postfix,2), d[3]);
    }

    public void setPreFixTextColor(int color) {
        // valueOf builds a single-color list that returns this color for every drawable state.
        this.mPrefixTextColor = ColorStateList.valueOf(color);
    }

    public void setPreFixTextColor(ColorStateList color) {
        this.mPrefixTextColor = color;
    }

    public void setPostFixTextColor(int color) {
        this.mPostfixTextColor = ColorStateList.valueOf(color);
    }

    public void setPostFixTextColor(ColorStateList color) {
        this.mPostfixTextColor = color;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Inner, non-static class, so it reads the enclosing view's paint, text size, line bounds and
     * drawable state.
     */
    private class TextDrawable extends Drawable{
        private String mText="";
        private int notation=0;
        public TextDrawable(String s,int notation){
            this.mText=s;
            this.notation=notation;
            // Bounds are the measured text width plus 2 px by the text size, truncated to ints;
            // for a measured width of 30.4 and text size 42.0 the bounds are 0,0,32,42.
            setBounds(0, 0, (int)(getPaint().measureText(mText) + 2), (int)getTextSize());
            width=(int)(getPaint().measureText(mText) + 2);
            // Both known notations set 10 px between the drawable and the text; any other value
            // leaves the padding unchanged.
            switch (notation){
                case 1:
                    setCompoundDrawablePadding(10);
                    break;
                case 2:
                    setCompoundDrawablePadding(10);
                    break;

            }
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
             Paint paintText = getPaint();
            switch (notation){
                case 1:
                    // Uses the view's current state, such as focused or disabled, and falls back
                    // to 0 when the list has no matching entry.
                    paintText.setColor(mPrefixTextColor.getColorForState(getDrawableState(), 0));
                    break;
                case 2:
                    paintText.setColor(mPostfixTextColor.getColorForState(getDrawableState(), 0));
                    break;

            }

             // Drawing at the first line's baseline, offset by the clip top, lines the prefix or
             // postfix up with the first line of input.
             int baseline = getLineBounds(0, null);
             canvas.drawText(mText, 0, canvas.getClipBounds().top + baseline, paintText);

        }

        /**
         * Alpha and color filters are ignored; the color comes only from the prefix and postfix
         * color lists.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Translucent because only the text pixels are painted and the rest of the bounds
            // stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }



}
