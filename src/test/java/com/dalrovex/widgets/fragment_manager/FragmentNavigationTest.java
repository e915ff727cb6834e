/*
 * Checks nested screen navigation inside a FragmentParent. Screens are pushed through the holder
 * or from another screen, popped one at a time, and popped back to a named screen. The top of the
 * stack is read by class name. Fragment transactions run on the main looper, so the test idles it
 * after each step before checking.
 */
package com.dalrovex.widgets.fragment_manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentNavigationTest {

    /**
     * The holder creates its own container with a fresh id and passes that id to initialize from
     * onCreateView, so the container is set before the test adds any screen.
     */
    public static class Holder extends FragmentParent {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(View.generateViewId());
            initialize(frame.getId());
            return frame;
        }
    }

    /**
     * Gives the abstract callbacks empty bodies; onBackPressed returns false.
     */
    public abstract static class Screen extends FragmentNested {
        @Override
        public void reload() {
        }

        @Override
        public boolean onBackPressed() {
            return false;
        }

        @Override
        public void hide() {
        }

        @Override
        public void awake() {
        }
    }

    /**
     * Separate classes are needed because the stack names screens by class name.
     */
    public static class First extends Screen {
    }

    public static class Second extends Screen {
    }

    public static class Third extends Screen {
    }

    @Test
    public void nestedScreensGoForwardBackAndBackToNamedScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Holder holder = new Holder();
        // commitNow attaches the holder synchronously, so its view and child container exist
        // before screens are added.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, holder).commitNow();

        First first = new First();
        holder.addFragment(first);
        idle();
        // Going back from the only screen leaves it on top.
        first.goBack();
        idle();
        assertEquals(First.class.getName(), holder.getStackTopName());

        first.gotoFragment(new Second());
        idle();
        Third third = new Third();
        holder.addFragment(third);
        idle();
        assertEquals(Third.class.getName(), holder.getStackTopName());

        third.goBack();
        idle();
        assertEquals(Second.class.getName(), holder.getStackTopName());

        // The stack now holds First then Second. Adding another Third and calling
        // backtoFragment(First.class) pops both Third and Second.
        Third again = new Third();
        holder.addFragment(again);
        idle();
        again.backtoFragment(First.class);
        idle();
        assertEquals(First.class.getName(), holder.getStackTopName());
        // One back-stack entry remains, so First itself sits on the back stack.
        assertEquals(1, holder.getChildFragmentManager().getBackStackEntryCount());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
