package com.dalrovex.utilities;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeated clicks arriving within MIN_CLICK_INTERVAL of the last
 * accepted one, so a double tap does not run the action twice.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    // Starts one interval back so the very first click always passes.
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.elapsedRealtime();
        if (currentClickTime - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = currentClickTime;
        onSingleClick(v);
    }
}
