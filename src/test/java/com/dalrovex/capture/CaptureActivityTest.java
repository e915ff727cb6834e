/*
 * Robolectric tests of CaptureActivity, started with an intent from CameraIntentBuilder that has a
 * flash, no tsync id and a required, initially empty description. setUp grants the camera
 * permission, starts Picasso's provider and makes AsyncTasks run on the calling thread. Each test
 * clicks capture and drains the main looper so the saved image is delivered before the next step.
 * One test then types a padded description and checks the trimmed result with two non-empty image
 * files. The other checks that an empty description blocks finishing and that back cancels.
 */
package com.dalrovex.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;


import com.google.common.util.concurrent.MoreExecutors;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /**
     * Rebuilt in setUp for each test, so the two tests share no builder state.
     */
    private Intent intent;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Android starts Picasso's provider with the app; Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider.class);
        // SaveImageTask runs on the calling thread, its result is posted to the main looper
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        // needDescription together with provideEmptyDescription starts the description empty but
        // requires one before the result is returned.
        intent = CameraIntentBuilder.builder().withContext(app).withUserName("officer").noTsyncId()
                .withLogo("").withLogo_default_background_color().withButton_default_background_color()
                .withFlash_has(true).provideEmptyDescription().needDescription().build();
    }

    @Test
    public void takesPictureAndReturnsPathsAndDescription() {
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, intent).setup();
        CaptureActivity activity = controller.get();

        activity.findViewById(R.id.ib_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.etDescription)).setText(" front door ");
        activity.findViewById(R.id.btn_next).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("front door", result.getStringExtra("description"));
        // Both the full image and the thumbnail were written to disk with some content.
        assertTrue(new File(result.getStringExtra("imageDir")).length() > 0);
        assertTrue(new File(result.getStringExtra("thumbnailImageDir")).length() > 0);
    }

    @Test
    public void emptyDescriptionKeepsActivityOpenAndBackCancels() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        activity.findViewById(R.id.ib_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_next).performClick();
        // Next with no description does not finish the activity.
        assertTrue(!activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
