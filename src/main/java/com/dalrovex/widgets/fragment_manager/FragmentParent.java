/*
 * Hosts a stack of FragmentNested screens in its child FragmentManager, shown in a container view
 * whose id is set through initialize. Each screen is pushed with its class name as both tag and
 * back-stack entry name. That lets getStackTopName map the top entry back to its fragment for
 * hide, awake, reload and back handling, and lets backTo pop to a class. initialize must be called
 * with the container id before addFragment; otherwise addFragment records an IllegalStateException
 * and pushes nothing. The stack operations catch their exceptions, print them and record them with
 * Firebase Crashlytics instead of letting them propagate.
 */
package com.dalrovex.widgets.fragment_manager;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalrovex.widgets.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class FragmentParent extends Fragment {
    /**
     * Sentinel meaning that no container id has been set; initialize rejects it as an argument.
     */
    private final int ILLEGAL_ID = Integer.MIN_VALUE;
    private int titleResID;
    protected Activity context;
    /**
     * Changed only through setFragmentAdded; nothing in this class sets it itself.
     */
    private boolean isFragmentAdded;
    // fragment container Id
    private int fragmentHolderId = ILLEGAL_ID;

    /**
     * Public no-argument constructor, which Fragment needs to re-create the instance from saved
     * state.
     */
    public FragmentParent() {

    }

    public void hide() {
        try {
            String key = getStackTopName();
            // Only the top screen is told to hide; screens below it are left alone, and an empty
            // stack gives a null key and does nothing.
            if (key != null) {
                FragmentNested nested = (FragmentNested) getChildFragmentManager().findFragmentByTag(key);
                nested.hide();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    public void awake() {
        try {
            String key = getStackTopName();
            if (key != null) {
                FragmentNested nested = (FragmentNested) getChildFragmentManager().findFragmentByTag(key);
                nested.awake();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Private, and reached through onBackEvent; it returns false on every path.
     */
    private boolean onBackPressed() {
        try {
            String fragmentName = getStackTopName();
            if (fragmentName != null) {
                FragmentNested nested = (FragmentNested) getChildFragmentManager().findFragmentByTag(fragmentName);
                // A screen whose tag ends with this suffix handles back itself and is not popped;
                // every other screen is notified and then one entry is popped.
                if (fragmentName.endsWith("RecordDeliveryStartFragment")) {
                    nested.onBackPressed();
                } else {
                    nested.onBackPressed();
                    // With three entries this leaves two; with one entry, 1 > 1 fails in popBack
                    // and the root screen stays.
                    popBack(1);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        return false;
    }

    /**
     * Returns the name of the last back-stack entry, null when the stack is empty, and an empty
     * string if the lookup throws.
     */
    public String getStackTopName() {
        String fragmentName = null;
        try {
            FragmentManager.BackStackEntry top = null;
            if (getChildFragmentManager() != null && getChildFragmentManager().getBackStackEntryCount() > 0) {
                // Index count - 1 is the most recently pushed entry.
                top = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
            }
            fragmentName = (top != null) ? top.getName() : null;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return fragmentName;
    }

    /**
     * Resolves the top entry's fragment by its tag, returning null for an empty stack.
     */
    private Fragment getTop() {
        String fragmentName = null;
        Fragment fragment = null;
        try {
            fragmentName = getStackTopName();
            if (fragmentName != null) {
                fragment = getChildFragmentManager().findFragmentByTag(fragmentName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return fragment;
    }

    public void initialize(int fragmentLayoutHolderId) {
        try {
            // check lay out id is valid or not
            if (fragmentLayoutHolderId == ILLEGAL_ID) {
                throw new IllegalArgumentException("Invalid View Layout ID");
            }
            fragmentHolderId = fragmentLayoutHolderId;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Calls the top screen's reload hook only, without rebuilding its view as reload() does.
     */
    private void reloadNestedFragment() {
        try {
            String topTag = getStackTopName();
            if (topTag != null) {
                FragmentNested topFragment = (FragmentNested) getChildFragmentManager().findFragmentByTag(topTag);
                topFragment.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void reload() {
        try {
            String topTag = getStackTopName();
            if (topTag != null) {
                FragmentNested topFragment = (FragmentNested) getChildFragmentManager().findFragmentByTag(topTag);
                if (topFragment != null) {
                    topFragment.reload();
                    // A reload may leave the screen (goBack); only a screen still shown is rebuilt.
                    getChildFragmentManager().executePendingTransactions();
                }
                // Detaching and re-attaching destroys and re-creates the fragment's view so its
                // content is rebuilt; commitAllowingStateLoss allows this even after state has
                // been saved.
                if (topFragment != null && topFragment.isAdded()) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.detach(topFragment);
                    transaction.attach(topFragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void addFragment(FragmentNested nestedFragment) {
        try {
            // check lay out id is valid or not
            if (fragmentHolderId == ILLEGAL_ID) {
                throw new IllegalStateException("Did not set view layout for fragment transition.");
            }
            nestedFragment.setParent(this);
            FragmentManager childFragmentManager = getChildFragmentManager();
            // The class name is also the back-stack name that backTo passes to popBackStack.
            String fragmentName = nestedFragment.getClass().getName();
            // The first screen is added without animation; later ones replace the visible screen
            // with slide animations. Every push, the first included, goes on the back stack.
            if (childFragmentManager.getBackStackEntryCount() > 0) {
                childFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        .replace(fragmentHolderId, nestedFragment, fragmentName)
                        .addToBackStack(fragmentName)
                        .commit();

            } else {
                childFragmentManager.beginTransaction()
                        .add(fragmentHolderId, nestedFragment, fragmentName)
                        .addToBackStack(fragmentName)
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    public void onBackEvent() {
        onBackPressed();
    }

    public void backTo(Class fragmentClass) {
        try {
            // Flag 0 keeps the named entry and pops everything above it; a name not on the stack
            // pops nothing.
            getChildFragmentManager().popBackStack(fragmentClass.getName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void goBack() {
        popBack(1);
    }

    public void goBack(int n) {
        popBack(n);
    }

    private boolean popBack(int n) {
        try {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // The strict comparison always leaves at least one entry: n = 2 with three entries
            // pops two, and n = 2 with two entries pops none and returns true.
            if (childFragmentManager.getBackStackEntryCount() > n) {
                for (int i = 0; i < n; i++) {
                    // Each pop is queued and applied in order when pending transactions run.
                    childFragmentManager.popBackStack();
                }

                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
    }

    public void replace(FragmentNested nestedFragment) {
        try {
            // With only one entry the pop is skipped, so the new screen is stacked above the old
            // one instead of replacing it.
            popBack(1);
            addFragment(nestedFragment);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void replace(Class fragmentClass, FragmentNested nestedFragment) {
        try {
            // The pop is queued before the add transaction, so the new fragment ends up directly
            // above fragmentClass's entry.
            backTo(fragmentClass);
            addFragment(nestedFragment);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setTitle(String title) {
        try {
            // If the host is not an AppCompatActivity or has no support action bar, the resulting
            // exception is caught and recorded and the title is left unchanged.
            if (getActivity() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public boolean isFragmentAdded() {
        return isFragmentAdded;
    }

    public void setFragmentAdded(boolean fragmentAdded) {
        isFragmentAdded = fragmentAdded;
    }

}
