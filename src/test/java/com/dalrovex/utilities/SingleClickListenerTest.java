/*
 * Checks that a SingleClickListener subclass runs onSingleClick only for the first of two
 * immediate clicks, and runs it again once the main looper's clock has moved forward one second.
 */
package com.dalrovex.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SingleClickListenerTest {

    @Test
    public void repeatWithinOneSecondIsIgnored() {
        // A one-element array serves as the counter because the anonymous class can only capture
        // effectively final locals.
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks[0]++;
            }
        });

        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);

        // Advancing the looper clock by one second ends the blocking window, so the third click
        // counts and the total reaches 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
