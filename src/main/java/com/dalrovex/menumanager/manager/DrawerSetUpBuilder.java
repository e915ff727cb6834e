/*
 * Builds and configures a MaterialDrawer navigation drawer for an AppCompatActivity through a
 * staged builder. The builder's interfaces force the order: activity, toolbar, fragment container,
 * optional account header, drawer items, saved state. build() hands the collected values to the
 * private constructor, which installs the toolbar as the action bar, constructs the Drawer and
 * opens it. When the drawer signals a fragment load, the items' fragments are gathered and passed
 * to a LoadFragment task that puts them into the container. Later calls update per-item badges and
 * enabled state, and open or close the drawer.
 */
package com.dalrovex.menumanager.manager;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalrovex.menumanager.builder.NavDrawerBuilder;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.menumanager.models.NavDrawerItem;
import com.dalrovex.widgets.fragment_manager.listener.OnLoadFragmentListener;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * 설정에 응하여 Navigation Drawer 를 만들어 줍니다.
 */
public class DrawerSetUpBuilder implements Drawer.OnDrawerNavigationListener, OnLoadFragmentListener {

    /**
     * May be null when the builder skipped withAccountHeader; it is passed to NavDrawerBuilder as
     * is.
     */
    private AccountHeader accountHeader;
    /**
     * Created by each setDrawerItems call; the badge, enable and open/close methods all act on
     * whichever instance was built last.
     */
    private Drawer drawer;
    private Bundle savedInstanceState;
    private AppCompatActivity activity;
    private Toolbar mToolbar;
    private ArrayList<NavDrawerItem> drawerItems;
    /**
     * View id of the container that LoadFragment adds every drawer fragment to.
     */
    private int fragmentContainer;

    /**
     * DrawerSetUpBuild에 인자를 설정해 줍니다.
     *
     * @param builder 드로어 설정에 필요한 인자 정보
     * @see DrawerSetUpBuilder
     */
    private DrawerSetUpBuilder(Builder builder) {
        // The order matters: setToolbar needs activity already set or it throws, and
        // setDrawerItems builds the Drawer from activity, toolbar, header and saved state, so it
        // must run last or those values would still be null.
        setActivity(builder.activity);
        setToolbar(builder.mToolbar);
        setFragmentContainer(builder.fragmentContainer);
        setAccountHeader(builder.accountHeader);
        setSavedInstanceState(builder.bundle); // == SavedInstanceState;
        setDrawerItems(builder.drawerItems);
    }

    /**
     * @return AppCompatActivity 설정.
     */
    public static NewBuilder newBuilder() {
        // One Builder object is returned but typed as NewBuilder, so callers can only reach each
        // next stage through the chain of interfaces.
        return new Builder();
    }

    /**
     * {@link LoadFragment} 를 사용하여 드로어 아이템의 Fragment 를 불러옵니다.
     */
    private void loadFragment() {

        // Each item's fragment is cast to NavDrawerFragment, so an item holding any other fragment
        // type throws ClassCastException here; null fragments pass through and LoadFragment skips
        // them.
        ArrayList<NavDrawerFragment> navDrawerFragment = new ArrayList<>();

        // Extracting Fragments
        for (NavDrawerItem item : drawerItems) {
            navDrawerFragment.add((NavDrawerFragment) item.getFragment());
        }

        // The activity is wrapped in a WeakReference so the task does not keep it reachable;
        // LoadFragment does nothing if it has been collected by the time it runs.
        LoadFragment loadFragment =
                new LoadFragment(
                        new WeakReference<>(activity),
                        navDrawerFragment,
                        getFragmentContainer());

        loadFragment.execute();
    }

    @Override
    public void onLoadFragment() {
        // Reached through the listener registered with withLoadFragmentListener(this) in
        // setDrawerItems.
        loadFragment();
    }

    // ---------------------------------- MANUAL GETTER AND SETTER --------------------------------

    /**
     * @return AppCompatActivity of DrawerSetUpBuilder
     */
    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * AppCompatActivity 를 설정해 줍니다 !!
     *
     * @param activity AppCompatActivity of DrawerSetUpBuilder
     */
    private void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }


    /**
     * FragmentContainer ID 값을 불러옵니다.
     *
     * @return FragmentContainer ID
     */
    public int getFragmentContainer() {
        return fragmentContainer;
    }

    /**
     * 빌더에서 설정한 FragmentContainer ID 를 설정 해 줍니다.
     *
     * @param fragmentContainer FragmentContainer ID
     */
    private void setFragmentContainer(int fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * 빌더에서 설정한 {@link Toolbar} 객체를 불러옵니다.
     *
     * @return Toolbar 객체
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    private void setToolbar(Toolbar mToolbar) {
        this.mToolbar = mToolbar;

        // Both a toolbar and an activity are required; a null for either aborts construction with
        // IllegalStateException.
        if (mToolbar != null && activity != null) {
            // Sets the Toolbar
            activity.setSupportActionBar(mToolbar);

        } else {
            throw new IllegalStateException("Layout is required to include a Toolbar with id 'toolbar'");
        }
    }

    /**
     * @return AccountHeader
     */
    public AccountHeader getAccountHeader() {
        return accountHeader;
    }

    /**
     * @param accountHeader AccountHeader
     */
    public void setAccountHeader(AccountHeader accountHeader) {
        this.accountHeader = accountHeader;
    }

    /**
     * @return 리스트형식으로 {@link NavDrawerItem} Item 을 리턴합니다.
     */
    public ArrayList<NavDrawerItem> getDrawerItems() {
        return drawerItems;
    }

    /**
     * Public, so calling it again replaces the item list and builds and opens a new Drawer from
     * the current activity, toolbar, header and saved state. The list must be non-null because it
     * is converted to an IDrawerItem array for NavDrawerBuilder.
     */
    public void setDrawerItems(ArrayList<NavDrawerItem> drawerItems) {
        this.drawerItems = drawerItems;

        NavDrawerBuilder navDrawerBuilder = new NavDrawerBuilder();
        drawer = navDrawerBuilder
                .withLoadFragmentListener(this)
                .withActivity(activity)
                .withToolbar(mToolbar)
                .withAccountHeader(accountHeader)
                .addDrawerItems(drawerItems.toArray(new IDrawerItem[drawerItems.size()]))
                .withSavedInstance(savedInstanceState)
                .withTranslucentStatusBar(false)
                .build();

        // Every build, including one from a later setDrawerItems call, leaves the drawer open.
        drawer.openDrawer();
    }

    // ---------------------------------- BADGE ---------------------------------------------------

    /**
     * 메뉴별 배지를 업데이트를 합니다.
     *
     * @param nums [달아야하는 메뉴 Index, 추가하고자 하는 수]<br/>
     *             ( 수가 0 이면 Badge 는 사라짐 )
     */
    public void updateNotification(Map<Integer, Integer> nums) {
        // Entries with a null key or value are skipped, since unboxing them would throw
        // NullPointerException; for example {0=3, 2=null} updates only item 0, with badge "3".
        for (Map.Entry<Integer, Integer> enter : nums.entrySet()) {
            if (enter.getKey() != null && enter.getValue() != null) {
                updateSingleMenu(enter.getKey(), enter.getValue());
            }
        }
    }

    /**
     * 간단히 해당 메뉴에 배지를 붙여 줍니다.<br/>
     *
     * @param menuIndex 부착하고자하는 메뉴 index
     * @param num       배지 수
     */
    public void updateSingleMenu(int menuIndex, int num) {
        // Indexes at or beyond the list size are ignored. The stored item gets its badge text and
        // is passed to drawer.updateItem so the drawer refreshes it; a count of 12 becomes "12",
        // and 0 is sent as an empty string.
        if (menuIndex < getDrawerItems().size())
            drawer.updateItem(getDrawerItems().get(menuIndex).withBadge(num == 0 ? "" : String.valueOf(num)));
    }

    /**
     * 간단히 해당 메뉴를 끄거나, 켜줄 수 있습니다.<br/>
     *
     * @param menuIndex 변화를 주고자하는 메뉴 index
     * @param isBoolean true/false
     */
    public void updateSingleMenu(int menuIndex, boolean isBoolean) {
        // Same index guard as the badge overload; the boolean sets the item's enabled state before
        // updateItem refreshes it.
        if (menuIndex < getDrawerItems().size())
            drawer.updateItem(getDrawerItems().get(menuIndex).withEnabled(isBoolean));
    }

    /**
     * Close Drawer
     */
    public void closeDrawer() {
        // Guards against a drawer that was never built and skips the call when it is already
        // closed.
        if (drawer != null && drawer.isDrawerOpen())
            drawer.closeDrawer();
    }

    /**
     * Open Drawer
     */
    public void openDrawer() {
        // Guards against a drawer that was never built and skips the call when it is already open.
        if (drawer != null && !drawer.isDrawerOpen())
            drawer.openDrawer();
    }

    /**
     * @return Initializing Savedinstancestate 를 받습니다.
     */
    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    private void setSavedInstanceState(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public boolean onNavigationClickListener(View clickedView) {
        // Returning false reports the navigation click as not consumed, leaving its handling to
        // the drawer library.
        return false;
    }

    // ======== BUILDER PART ========
    // 각 빌더를 인터페이스로 쓰는 이유는, 차례대로 받아 오기 위함.

    public interface NewBuilder {
        WithAppCompatActivity withAppCompatActivity(AppCompatActivity activity);
    }

    public interface WithAppCompatActivity {
        WithToolbar withToolbar(Toolbar toolbar);
    }

    public interface WithToolbar {
        WithFragmentContainer withFragmentContainer(int fragmentContainer);
    }

    public interface WithFragmentContainer {
        /**
         * The account header stage is optional: from here a caller may go straight to
         * withNavDrawerItems or pass through withAccountHeader first.
         */
        WithNavDrawerItems withNavDrawerItems(ArrayList<NavDrawerItem> drawerItems);

        WithAccountHeader withAccountHeader(AccountHeader accountHeader);
    }

    public interface WithAccountHeader {
        WithNavDrawerItems withNavDrawerItems(ArrayList<NavDrawerItem> drawerItems);
    }

    public interface WithNavDrawerItems {
        WithSavedInstanceState withSavedInstanceState(Bundle savedInstanceState);
    }

    public interface WithSavedInstanceState {
        /**
         * Only the final stage exposes build(), so a DrawerSetUpBuilder cannot be created before
         * every stage has been called.
         */
        DrawerSetUpBuilder build();
    }


    /**
     * Implements every stage interface and returns itself from each step, so the whole chain fills
     * one object; only the declared return types limit which method can be called next.
     */
    public static final class Builder implements
            WithAppCompatActivity,
            WithFragmentContainer,
            WithAccountHeader,
            WithNavDrawerItems,
            WithToolbar,
            WithSavedInstanceState,
            NewBuilder {

        private AppCompatActivity activity;
        private Toolbar mToolbar;
        private ArrayList<NavDrawerItem> drawerItems;
        private AccountHeader accountHeader;
        private int fragmentContainer; //Fragment를 물고 있을 [Container ID]
        /**
         * Saved instance state, copied into the built object's savedInstanceState; on an
         * activity's first creation Android supplies null here.
         */
        private Bundle bundle;

        /**
         * Instances are obtained through newBuilder().
         */
        protected Builder() {
        }

        @Override
        public WithToolbar withToolbar(Toolbar toolbar) {
            this.mToolbar = toolbar;
            return this;
        }

        @Override
        public WithFragmentContainer withFragmentContainer(int fragmentContainer) {
            this.fragmentContainer = fragmentContainer;
            return this;
        }

        @Override
        public WithAccountHeader withAccountHeader(AccountHeader accountHeader) {
            this.accountHeader = accountHeader;
            return this;
        }

        @Override
        public WithNavDrawerItems withNavDrawerItems(ArrayList<NavDrawerItem> drawerItems) {
            this.drawerItems = drawerItems;
            return this;
        }

        @Override
        public WithSavedInstanceState withSavedInstanceState(Bundle savedInstanceState) {
            this.bundle = savedInstanceState;
            return this;
        }

        @Override
        public DrawerSetUpBuilder build() {
            // All setup happens here at once, including setting the action bar and building and
            // opening the drawer, so the activity must be ready to take a toolbar when build() is
            // called.
            return new DrawerSetUpBuilder(this);
        }

        @Override
        public WithAppCompatActivity withAppCompatActivity(AppCompatActivity activity) {
            this.activity = activity;
            return this;
        }
    }

}
