/*
 * Base class for screens hosted in a FragmentParent's child back stack. Each navigation method
 * hides the soft keyboard using the parent's activity and then calls the matching FragmentParent
 * method. A parent must therefore be set before any navigation call; FragmentParent.addFragment
 * sets it. The abstract reload, hide, awake and onBackPressed hooks are called by the parent on
 * whichever screen is at the top of its stack. The class also keeps the context received in
 * onAttach as a fallback for getContextNullSafety, and forwards notification and location requests
 * to the hosting activity when it implements the listener interfaces.
 */
package com.dalrovex.widgets.fragment_manager;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrovex.widgets.fragment_manager.listener.LocationUpdateListener;
import com.dalrovex.widgets.fragment_manager.listener.OnNotificationUpdateListener;
import com.dalrovex.widgets.utility.SoftKeyboard;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public abstract class FragmentNested extends Fragment {
    /**
     * Set by FragmentParent.addFragment when this screen is pushed; the navigation methods
     * dereference it without a null check.
     */
    private FragmentParent parent;
    /**
     * Assigned only in onAttach and not cleared by this class.
     */
    private Context contextNullSafe;

    public abstract void reload();

    /**
     * FragmentParent discards the returned value and pops the entry itself, except for screens
     * whose tag ends with RecordDeliveryStartFragment.
     */
    public abstract boolean onBackPressed();

    public abstract void hide();

    public abstract void awake();

    /**
     * Optional hook with an empty default, so subclasses need not override it.
     */
    public void onActive() {};

    public FragmentParent getParent() {
        return parent;
    }

    public void setParent(FragmentParent parent) {
        this.parent = parent;
    }

    public void gotoFragment(FragmentNested fragment) {
        // The keyboard is hidden before the transaction is queued, so it does not stay open over
        // the next screen.
        SoftKeyboard.HideSoftKeyboard(this.parent.getActivity());
        this.parent.addFragment(fragment);
    }

    /**
     * Pops to the entry named by this class's name and keeps that entry on top; nothing is popped
     * if no such entry exists.
     */
    public void backtoFragment(Class fragmentClass) {
        SoftKeyboard.HideSoftKeyboard(this.parent.getActivity());
        this.parent.backTo(fragmentClass);
    }

    public void goBack() {
        SoftKeyboard.HideSoftKeyboard(this.parent.getActivity());
        this.parent.goBack();
    }

    /**
     * The parent pops n entries only when the stack holds more than n, so the first screen is
     * never popped this way.
     */
    public void goBack(int n) {
        SoftKeyboard.HideSoftKeyboard(this.parent.getActivity());
        this.parent.goBack(n);
    }

    public void replace(FragmentNested fragment) {
        SoftKeyboard.HideSoftKeyboard(this.parent.getActivity());
        this.parent.replace(fragment);
    }

    /**
     * Pops back to the entry for clazz, then pushes fragment directly above it.
     */
    public void replace(Class clazz, FragmentNested fragment) {
        SoftKeyboard.HideSoftKeyboard(this.parent.getActivity());
        this.parent.replace(clazz, fragment);
    }

    public void setTitle(String title) {
        // Unlike the navigation methods, this does nothing when no parent is set.
        if (parent != null) {
            parent.setTitle(title);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (contextNullSafe == null) {
            getContextNullSafety();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextNullSafe = context;
    }

    /**
     * Tries the activity, the context, the view's context and then the context stored in onAttach. The require* calls throw when
     * nothing is attached; the exception is recorded and null is returned.
     */
    public Context getContextNullSafety() {
        try {
            if (getActivity() != null) {
                return getActivity();
            } else if (getContext() != null) {
                return getContext();
            } else if (getView() != null && getView().getContext() != null) {
                return getView().getContext();
            } else if (contextNullSafe != null) {
                return contextNullSafe;
            } else if (requireContext() != null) {
                return requireContext();
            } else if (requireActivity() != null) {
                return requireActivity();
            } else if (requireView() != null && requireView().getContext() != null) {
                return requireView().getContext();
            } else if (contextNullSafe != null) {
                return contextNullSafe;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return null;
    }

    public FragmentActivity getActivityNullSafety() {
        // Gives a result only when the resolved context is a FragmentActivity; a wrapped view
        // context, such as a ContextThemeWrapper, yields null.
        if (getContextNullSafety() != null && getContextNullSafety() instanceof FragmentActivity) {
            return (FragmentActivity) getContextNullSafety();
        } else {
            return null;
        }
    }


    protected void updateNotification(Map<Integer, Integer> map) {
        // When not attached, getActivity is null and the instanceof test fails, so the map is
        // dropped without error, as it is when the activity lacks the listener.
        if (getActivity() instanceof OnNotificationUpdateListener) {
            ((OnNotificationUpdateListener) getActivity()).onUpdateNotification(map);
        }
    }

    public Location getUpdatedLocation() {
        // Returns null both when detached and when the activity does not implement
        // LocationUpdateListener.
        if (getActivity() instanceof LocationUpdateListener) {
            return ((LocationUpdateListener) getActivity()).getUpdatedLocation();
        }
        return null;
    }

}
