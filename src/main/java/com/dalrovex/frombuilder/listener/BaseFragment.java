/*
 * Abstract page of the form builder that adds the FragmentLifeCycle hooks and five setup and save
 * steps for subclasses to fill in, plus a location lookup through the host activity.
 */
package com.dalrovex.frombuilder.listener;

import android.location.Location;

import androidx.fragment.app.Fragment;

import com.dalrovex.widgets.fragment_manager.listener.LocationUpdateListener;

/**
 * Base of the form builder's pages.
 */
public abstract class BaseFragment extends Fragment implements FragmentLifeCycle {

    public BaseFragment() {
    }

    public abstract void initView();

    public abstract void manageButtons();

    public abstract void initData();

    public abstract void setNavigationListener();

    public abstract void saveAnswer();

    /**
     * instanceof is also false when getActivity() is null, as before attach or after detach, so
     * the method returns null then too instead of throwing.
     */
    public Location getUpdatedLocation() {
        // Null when the host activity does not provide locations.
        if (getActivity() instanceof LocationUpdateListener) {
            return ((LocationUpdateListener) getActivity()).getUpdatedLocation();
        }
        return null;
    }
}
