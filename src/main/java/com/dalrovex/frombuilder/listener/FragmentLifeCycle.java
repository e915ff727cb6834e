/*
 * Page hooks BaseFragment implements: resume gets the answer map and two listeners; save gets
 * answers and a draft flag.
 */
package com.dalrovex.frombuilder.listener;

import java.util.HashMap;

public interface FragmentLifeCycle {
    void onResumeFragment(HashMap<Long, String> values, ActionTypeListener actionTypeListener, NavigationItemClickListener navigationItemClickListener);

    void onPauseFragment();

    void onSaveData(HashMap<Long, String> values, boolean isSaveDraft);
}
