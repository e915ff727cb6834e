/*
 * Builds a navigation drawer with one named item on a Robolectric activity and checks that build()
 * returns a drawer and calls the load-fragment listener exactly once.
 */
package com.dalrovex.menumanager.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrovex.menumanager.models.NavDrawerItem;
import com.mikepenz.materialdrawer.Drawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavDrawerBuilderTest {

    @Test
    public void buildAsksListenerToLoadFragments() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so it is in place when onCreate runs, because
        // AppCompatActivity rejects themes that do not descend from Theme.AppCompat.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        activity.setContentView(new FrameLayout(activity));

        // A one-element array serves as the counter because the lambda can only capture
        // effectively final locals.
        int[] loads = {0};
        Drawer drawer = new NavDrawerBuilder()
                .withLoadFragmentListener(() -> loads[0]++)
                .withActivity(activity)
                .addDrawerItems(new NavDrawerItem().withName("Groups"))
                .build();

        assertNotNull(drawer);
        // One build with one item must produce exactly one load request.
        assertEquals(1, loads[0]);
    }
}
