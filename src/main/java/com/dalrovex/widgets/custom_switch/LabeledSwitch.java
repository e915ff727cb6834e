/*
 * The on/off state lives in isOn. A finger lift calls performClick, which flips the state, asks
 * for a redraw and tells the listener. onMeasure sizes the view from the text size and the longer
 * label, and onDraw paints the track, the thumb and the label from the current state on every
 * frame. Both use one shared Paint whose text size is set once in the constructor.
 */
package com.dalrovex.widgets.custom_switch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Switch drawn as a rounded track with a round thumb and a label beside it. A tap toggles it,
 * the label follows the state and the listener is told the new state.
 */
public class LabeledSwitch extends View {
    private boolean isOn;
    private String labelOn = "ON", labelOff = "OFF";
    private OnToggledListener onToggledListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp is scaled by the display metrics; onMeasure derives the height from this text size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public void setOnToggledListener(OnToggledListener onToggledListener) {
        this.onToggledListener = onToggledListener;
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
        // Layout is requested because the measured width depends on the longer of the two labels.
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles. Returning true for every action keeps the down and move events,
        // so the up event still arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so the listener receives the new value.
        isOn = !isOn;
        invalidate();
        if (onToggledListener != null) {
            onToggledListener.onSwitched(this, isOn);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 12px text size gives a height of 30px and a width of the longer label plus
        // 60px, room for two thumbs; resolveSize then applies the parent's limits.
        int height = (int) (paint.getTextSize() * 2.5f);
        int width = (int) Math.max(paint.measureText(labelOn), paint.measureText(labelOff)) + height * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight(), radius = height / 2;
        rect.set(0, 0, getWidth(), height);
        paint.setColor(isOn ? Color.parseColor("#4CAF50") : Color.LTGRAY);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // the thumb sits right when on, left when off; the label fills the other side
        paint.setColor(Color.WHITE);
        // The thumb's center sits one radius in from the chosen end, so the circle touches that
        // end of the track.
        float thumbX = isOn ? getWidth() - radius : radius;
        canvas.drawCircle(thumbX, radius, radius - 4, paint);
        String label = isOn ? labelOn : labelOff;
        // Example: width 100, height 30 and a label 20px wide give x = (100-30-20)/2 = 25 when on,
        // and 30 + 25 = 55 when off.
        float textX = isOn ? (getWidth() - height - paint.measureText(label)) / 2 : height + (getWidth() - height - paint.measureText(label)) / 2;
        // ascent is negative, so subtracting half of descent plus ascent puts the text's middle on
        // the track's center line.
        canvas.drawText(label, textX, radius - (paint.descent() + paint.ascent()) / 2, paint);
    }

    public interface OnToggledListener {
        void onSwitched(LabeledSwitch view, boolean isOn);
    }
}
