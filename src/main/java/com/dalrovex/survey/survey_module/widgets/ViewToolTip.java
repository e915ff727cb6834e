/*
 * Shows a text tooltip in a PopupWindow next to an anchor view; it is configured through chained
 * calls on ViewToolTip and created by show. The inner TooltipView reads the outer settings: text,
 * click-to-hide and lifecycle when it is constructed, and position, margins, fade, listeners and
 * auto-hide when it is shown. Every way of hiding it (click, auto-hide, lifecycle destroy or
 * remove) ends in PopupWindow.dismiss. The dismiss listener then detaches the lifecycle observer
 * and reports onHide.
 */
package com.dalrovex.survey.survey_module.widgets;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A text tooltip shown next to a view (the instruction icon of a question page).
 */
public class ViewToolTip {

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    public static class FadeTooltipAnimation {
        /**
         * Milliseconds used both for the fade-in in show and for the fade-out in closeNow.
         */
        private final long fadeDuration;

        public FadeTooltipAnimation(long fadeDuration) {
            this.fadeDuration = fadeDuration;
        }
    }

    private final View anchor;
    private Position position = Position.BOTTOM;
    /**
     * The two margins are only ever used as their sum, which is the gap in pixels between the
     * anchor and the tooltip.
     */
    private int arrowSourceMargin;
    private int arrowTargetMargin;
    private String text;
    private boolean clickToHide;
    private boolean autoHide;
    private long duration;
    private LifecycleOwner lifecycleOwner;
    private FadeTooltipAnimation animation;
    private ListenerDisplay displayListener;
    private ListenerHide hideListener;

    private ViewToolTip(View anchor) {
        this.anchor = anchor;
    }

    public static ViewToolTip on(View view) {
        return new ViewToolTip(view);
    }

    public ViewToolTip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewToolTip arrowSourceMargin(int margin) {
        this.arrowSourceMargin = margin;
        return this;
    }

    public ViewToolTip arrowTargetMargin(int margin) {
        this.arrowTargetMargin = margin;
        return this;
    }

    public ViewToolTip text(String text) {
        this.text = text;
        return this;
    }

    public ViewToolTip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewToolTip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewToolTip withLifeCycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        return this;
    }

    public ViewToolTip animation(FadeTooltipAnimation animation) {
        this.animation = animation;
        return this;
    }

    public ViewToolTip onDisplay(ListenerDisplay listener) {
        this.displayListener = listener;
        return this;
    }

    public ViewToolTip onHide(ListenerHide listener) {
        this.hideListener = listener;
        return this;
    }

    public TooltipView show() {
        TooltipView tooltipView = new TooltipView();
        tooltipView.show();
        return tooltipView;
    }

    public class TooltipView {
        private final TextView content;
        private final PopupWindow popup;
        private Lifecycle observedLifecycle;
        private LifecycleEventObserver lifecycleObserver;

        TooltipView() {
            content = new TextView(anchor.getContext());
            content.setText(text);
            content.setTextColor(Color.WHITE);
            // Converts 12 dp of padding to pixels, e.g. 24 px at density 2.0. Half of that value,
            // 12 px in this case, becomes the corner radius.
            int padding = (int) (12 * anchor.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.DKGRAY);
            background.setCornerRadius(padding / 2f);
            content.setBackground(background);
            popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Runs once per dismissal, whatever caused it, so the observer cleanup and onHide
            // happen on every hiding path.
            popup.setOnDismissListener(() -> {
                detachLifecycle();
                if (hideListener != null) hideListener.onHide(content);
            });
            if (clickToHide) content.setOnClickListener(v -> closeNow());
            if (lifecycleOwner != null) {
                // Removes the tooltip when the owner is destroyed, so the popup does not outlive
                // its screen.
                lifecycleObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) remove();
                };
                observedLifecycle = lifecycleOwner.getLifecycle();
                observedLifecycle.addObserver(lifecycleObserver);
            }
        }

        private void detachLifecycle() {
            if (observedLifecycle != null) {
                observedLifecycle.removeObserver(lifecycleObserver);
                observedLifecycle = null;
            }
        }

        void show() {
            // An anchor that is not attached to a window has no token for a popup, so nothing is
            // shown. The observer is detached here because the dismiss listener will not fire.
            if (anchor.getWindowToken() == null) {
                detachLifecycle();
                return;
            }
            // Measures the tooltip before it is shown so that its width and height can be used in
            // the offsets.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int margin = arrowSourceMargin + arrowTargetMargin;
            int xOff = 0, yOff = 0;
            // showAsDropDown places the popup below the anchor's bottom-left corner, and the
            // offsets move it from there. TOP example: an anchor 48 px high, a tooltip 100 px high
            // and margins of 4 and 4 give yOff = -(48 + 100 + 8) = -156. LEFT and RIGHT move it up
            // by the anchor's height so the tops line up. BOTTOM only adds the margin.
            switch (position) {
                case TOP:
                    yOff = -(anchor.getHeight() + content.getMeasuredHeight() + margin);
                    break;
                case LEFT:
                    xOff = -(content.getMeasuredWidth() + margin);
                    yOff = -anchor.getHeight();
                    break;
                case RIGHT:
                    xOff = anchor.getWidth() + margin;
                    yOff = -anchor.getHeight();
                    break;
                default:
                    yOff = margin;
            }
            popup.showAsDropDown(anchor, xOff, yOff, Gravity.START);
            if (animation != null) {
                content.setAlpha(0f);
                content.animate().alpha(1f).setDuration(animation.fadeDuration);
            }
            if (displayListener != null) displayListener.onDisplay(content);
            // If the tooltip was already removed when this fires, closeNow reaches remove, which
            // does nothing because the popup is no longer showing.
            if (autoHide) content.postDelayed(this::closeNow, duration);
        }

        /**
         * Fades the tooltip out, then removes it.
         */
        public void closeNow() {
            // Fades only a popup that is showing. Otherwise it removes the popup at once, so no
            // animation waits on a hidden view.
            if (animation != null && popup.isShowing()) {
                content.animate().alpha(0f).setDuration(animation.fadeDuration).withEndAction(this::remove);
            } else {
                remove();
            }
        }

        public void remove() {
            // The isShowing guard makes repeated calls harmless and keeps the dismiss listener to
            // one run per showing.
            if (popup.isShowing()) popup.dismiss();
        }
    }
}
