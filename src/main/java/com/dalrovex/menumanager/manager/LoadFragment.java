/*
 * Runs as an AsyncTask that resets an activity's fragments and loads the drawer fragments into one
 * container. doInBackground removes whatever the FragmentManager holds, then adds each drawer
 * fragment that is not yet added, hidden. It then shows the first non-null one and records it in
 * the static NavDrawerFragment.currentParentFragment, which onPostExecute wakes. Each
 * NavDrawerFragment's isFragmentAdded flag is the state that decides which fragments get added.
 */
package com.dalrovex.menumanager.manager;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalrovex.menumanager.models.NavDrawerFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LoadFragment extends AsyncTask<String, Integer, String> {
    private WeakReference<FragmentActivity> weakActivity;
    private ArrayList<NavDrawerFragment> drawerFragments;
    private int containerID;

    public LoadFragment(WeakReference<FragmentActivity> weakActivity,
                        ArrayList<NavDrawerFragment> drawerFragments, int containerID) {
        this.weakActivity = weakActivity;
        this.containerID = containerID;
        this.drawerFragments = drawerFragments;
    }

    @Override
    protected String doInBackground(String... params) {

        // 기존에 Manager 에 붙어 있는 Fragment 를 모두 제거 (일부 NULL 값은 건너뜀)
        final FragmentActivity activity = weakActivity.get();
        // If the activity has been collected, the task ends without touching any fragments.
        if (activity == null) return null;
        // Each fragment is removed in its own transaction, and a drawer fragment's added flag is
        // cleared so the loop below adds it again.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(f).commit();
                if (f instanceof NavDrawerFragment) ((NavDrawerFragment) f).setFragmentAdded(false);
            }
        }

        // Any exception from the add and show steps is printed and swallowed, so the task still
        // completes and onPostExecute runs.
        try {
            // convenience
            final FragmentManager fragmentManager = weakActivity.get().getSupportFragmentManager();

            /*
              Fragment Loading Queue... & Caching
             */
            for (int i = 0; i < drawerFragments.size(); i++) {
                // Fragments are added hidden and tagged with their class name; with three items,
                // all three are added but only one is shown below.
                if (drawerFragments.get(i) != null && !drawerFragments.get(i).isFragmentAdded()) {
                    fragmentManager
                            .beginTransaction()
                            .add(containerID, drawerFragments.get(i), drawerFragments.get(i).getClass().getName())
                            .hide(drawerFragments.get(i))
                            .commit();
                    drawerFragments.get(i).setFragmentAdded(true);
                }
            }

            // The loop stops at the first non-null fragment, making it the visible and current
            // one.
            for (int i = 0; i < drawerFragments.size(); i++) {
                if (drawerFragments.get(i) != null) {
                    fragmentManager
                            .beginTransaction()
                            .show(drawerFragments.get(i))
                            .commit();

                    NavDrawerFragment.currentParentFragment = drawerFragments.get(i);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String o) {
        super.onPostExecute(o);

        // Runs after doInBackground; awake() is called on whichever fragment currentParentFragment
        // then holds.
        if (NavDrawerFragment.currentParentFragment != null) {
            NavDrawerFragment.currentParentFragment.awake();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

    }

}
