package com.dalrovex.menumanager.models;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalrovex.widgets.fragment_manager.FragmentParent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * <h1>Concept</h1>
 * <p>
 * 자기 자신을 Manage 한다.<br/>
 * </p>
 */
public class NavDrawerFragment extends FragmentParent {

    // 현재 활성화 중인 Fragment
    public static FragmentParent currentParentFragment = null;

    /*
     * 실제 Fragment 에 대한 활성화 관리.
     */
    public void fire(FragmentManager fragmentManager) {

        // With no manager, nothing changes.
        if (fragmentManager == null) return;

        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Hiding the previous fragment and showing this one share one transaction, so both
            // change together.
            if (NavDrawerFragment.currentParentFragment != null) {
                transaction.hide(NavDrawerFragment.currentParentFragment);
            }

            transaction
                    .show(this)
                    .commit();

            // Reached only if commit did not throw. On failure the current fragment stays
            // unchanged and awake is not called.
            NavDrawerFragment.currentParentFragment = this;
            // 현재 Fragment 프레그먼트를 Awake 메소드를 호출해 줌.
            this.awake();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

}
