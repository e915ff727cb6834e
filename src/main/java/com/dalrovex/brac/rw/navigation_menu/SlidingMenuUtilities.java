/*
 * Builds the side-menu entries from the user's module assignments stored in Realm and keeps them
 * in a static map for later lookup. initMenuMap must run first: it records the context, clears the
 * map and, for each supported category in a fixed order, queries the user's assignments sorted by
 * weight. It puts one NavDrawerItem per assignment under the key made of the category value plus
 * the access key. Each item carries a wrapper fragment built from the category, module, access key
 * and a label from getProperLabel, which chooses a stored or translated label by the current
 * language. getAllHashMapMenu and getSlidingMenuMap read that same shared map.
 */
package com.dalrovex.brac.rw.navigation_menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.dalrovex.base.model.realm.AppModuleAssignment;
import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.utility.AppUtility;
import com.dalrovex.menumanager.models.NavDrawerItem;
import com.dalrovex.utilities.language_utility.LanguageUtilities;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.holder.BadgeStyle;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;

public class SlidingMenuUtilities {


    /**
     * Keyed by category value followed by access key, e.g. category "groups" with access key "g7"
     * gives "groupsg7". A later put with the same key replaces the earlier item, so two
     * assignments sharing category and access key leave only the one read last.
     */
    private static HashMap<String,NavDrawerItem> slidingMenuMap = new HashMap<>();
    private static HashMap<String,NavDrawerItem> initialMap = new HashMap<>();

    /**
     * Set on each initMenuMap call and read by getProperLabel and by the language item's click
     * handler, so it holds whatever context was passed last.
     */
    public static Context context;

    /**
     * Rebuilds the map for userId. With isInitial true every item is created disabled, so entries
     * show but cannot be selected. The shared listener goes on every item except the language one,
     * which has its own handler. Categories are read in a fixed order, but the HashMap does not
     * keep that order.
     */
    public static void initMenuMap(Context context, Drawer.OnDrawerItemClickListener onDrawerItemClickListener, long userId, boolean isInitial){

        SlidingMenuUtilities.context = context;
        // One red-text badge style is shared by the three categories that call setHasNotification:
        // CLIENT, LOAN_ASSESSMENT and SEP_LOAN_ASSESSMENT.
        BadgeStyle badgeStyle = new BadgeStyle();
        badgeStyle.withTextColor(Color.parseColor("#FF0000"));
        boolean enable = !isInitial;

        // Cleared rather than replaced, so a caller already holding the map from getAllHashMapMenu
        // sees the new contents.
        slidingMenuMap.clear();

        // One default instance serves every query below. Only strings leave the loops, so it is
        // closed once the map is built.
        Realm realm = Realm.getDefaultInstance();

        // Access key of the survey module, reused by the statistics and app survey items
        String access_key = "";
        // The query already keeps only access 1 rows, so every row passes the check below and
        // access_key ends as the key of the last survey assignment in weight order; with no survey
        // assignments it keeps its initial value.
        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.SURVEY.getValue(), userId)) {
            if (assignment.getAccess() == 1) {
                access_key = assignment.getAccess_key();
            }

            // getProperLabel runs twice per item, once for the fragment and once for the drawer
            // name, with the same inputs both times.
            slidingMenuMap.put(AppModule.SURVEY.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(SurveyModule.newInstance(AppModule.SURVEY.getValue(), assignment.getModule(),assignment.getAccess_key(),getProperLabel(assignment, AppModule.SURVEY.getValue())))
                            .withName(getProperLabel(assignment, AppModule.SURVEY.getValue()))
                            .withIcon(R.drawable.ic_survey)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.SEP_CLIENT.getValue(), userId)) {
            slidingMenuMap.put(AppModule.SEP_CLIENT.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(ClusterModule.newInstance(AppModule.SEP_CLIENT.getValue(), assignment.getModule(),assignment.getAccess_key(),getProperLabel(assignment, AppModule.SEP_CLIENT.getValue())))
                            .withName(getProperLabel(assignment, AppModule.SEP_CLIENT.getValue()))
                            .withIcon(R.drawable.ic_human_group)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.GROUPS.getValue(), userId)) {
            slidingMenuMap.put(AppModule.GROUPS.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(GroupsModule.newInstance(AppModule.GROUPS.getValue(), assignment.getModule(),assignment.getAccess_key(),getProperLabel(assignment, AppModule.GROUPS.getValue())))
                            .withName(getProperLabel(assignment, AppModule.GROUPS.getValue()))
                            .withIcon(R.drawable.ic_human_group)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.CLIENT.getValue(), userId)) {
            slidingMenuMap.put(AppModule.CLIENT.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(PendingMembers.newInstance(AppModule.CLIENT.getValue(), assignment.getModule(),assignment.getAccess_key(),getProperLabel(assignment, AppModule.CLIENT.getValue())))
                            .setHasNotification(true)
                            .withName(getProperLabel(assignment, AppModule.CLIENT.getValue()))
                            .withIcon(R.drawable.ic_pending_members)
                            .withBadgeStyle(badgeStyle)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.LOAN_ASSESSMENT.getValue(),userId)) {
            slidingMenuMap.put(AppModule.LOAN_ASSESSMENT.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(LoanModule.newInstance(AppModule.LOAN_ASSESSMENT.getValue(), assignment.getModule(),assignment.getAccess_key(),getProperLabel(assignment, AppModule.LOAN_ASSESSMENT.getValue())))
                            .setHasNotification(true)
                            .withName(getProperLabel(assignment, AppModule.LOAN_ASSESSMENT.getValue()))
                            .withIcon(R.drawable.ic_pending_loan_application)
                            .withBadgeStyle(badgeStyle)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.SEP_LOAN_ASSESSMENT.getValue(),userId)) {
            slidingMenuMap.put(AppModule.SEP_LOAN_ASSESSMENT.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(SEPLoanModule.newInstance(AppModule.SEP_LOAN_ASSESSMENT.getValue(), assignment.getModule(),assignment.getAccess_key(),getProperLabel(assignment, AppModule.SEP_LOAN_ASSESSMENT.getValue())))
                            .setHasNotification(true)
                            .withName(getProperLabel(assignment, AppModule.SEP_LOAN_ASSESSMENT.getValue()))
                            .withIcon(R.drawable.ic_pending_loan_application)
                            .withBadgeStyle(badgeStyle)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.PORTFOLIO.getValue(), userId)) {
            slidingMenuMap.put(AppModule.PORTFOLIO.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(PortfolioModule.newInstance(AppModule.PORTFOLIO.getValue(), assignment.getModule(),assignment.getAccess_key(),getProperLabel(assignment, AppModule.PORTFOLIO.getValue())))
                            .withName(getProperLabel(assignment, AppModule.PORTFOLIO.getValue()))
                            .withIcon(R.drawable.ic_portfolio)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.SEP_PORTFOLIO.getValue(), userId)) {
            slidingMenuMap.put(AppModule.SEP_PORTFOLIO.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(SepPortfolioModule.newInstance(AppModule.SEP_PORTFOLIO.getValue(), assignment.getModule(),assignment.getAccess_key(),getProperLabel(assignment, AppModule.SEP_PORTFOLIO.getValue())))
                            .withName(getProperLabel(assignment, AppModule.SEP_PORTFOLIO.getValue()))
                            .withIcon(R.drawable.ic_portfolio)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        // Unlike the other categories, the statistics and app survey fragments receive the survey
        // access_key found above instead of their own assignment's key, while the map key still
        // uses their own key.
        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.STATISTICS.getValue(), userId)) {
            slidingMenuMap.put(AppModule.STATISTICS.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(StatsModule.newInstance(AppModule.STATISTICS.getValue(), assignment.getModule(),access_key,getProperLabel(assignment, AppModule.STATISTICS.getValue())))
                            .withName(getProperLabel(assignment, AppModule.STATISTICS.getValue()))
                            .withIcon(R.drawable.ic_stats)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.APP_SURVEY.getValue(), userId)) {
            slidingMenuMap.put(AppModule.APP_SURVEY.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(DynamicSurveyModule.newInstance(AppModule.APP_SURVEY.getValue(), assignment.getModule(),access_key,getProperLabel(assignment, AppModule.APP_SURVEY.getValue())))
                            .withName(getProperLabel(assignment, AppModule.APP_SURVEY.getValue()))
                            .withIcon(R.drawable.ic_survey)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener(onDrawerItemClickListener));
        }

        // The language entry holds an argument-less PortfolioModule as its fragment, and its own
        // click handler replaces the shared listener.
        for (AppModuleAssignment assignment : getAppModulesByCategory(realm, AppModule.LANGUAGE.getValue(), userId)) {
            slidingMenuMap.put(AppModule.LANGUAGE.getValue() + assignment.getAccess_key(),
                    (NavDrawerItem) new NavDrawerItem()
                            .setFragment(new PortfolioModule())
                            .withName(getProperLabel(assignment, AppModule.LANGUAGE.getValue()))
                            .withIcon(R.drawable.ic_translation)
                            .withEnabled(enable)
                            .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                                // The cast needs initMenuMap to have been given an Activity; any
                                // other context makes this click throw ClassCastException.
                                new LanguageChangeModule((Activity) SlidingMenuUtilities.context);
                                // Returning false leaves the event unconsumed, so the drawer
                                // applies its default click handling.
                                return false;
                            }));
        }
        // Closed only after every loop, because the RealmResults being iterated belong to this
        // instance.
        realm.close();
    }

    /**
     * Returns the live shared map, not a copy; a later initMenuMap changes what the caller sees.
     */
    public static HashMap<String,NavDrawerItem> getAllHashMapMenu(){
        return slidingMenuMap;
    }

    /**
     * The argument must be the full map key, category value followed by access key; returns null
     * when no item has it.
     */
    public static NavDrawerItem getSlidingMenuMap(String accessKey){
        return slidingMenuMap.get(accessKey);
    }

    /**
     * Each constant's string is both the module_category value queried in Realm and the prefix of
     * the menu map keys.
     */
    public enum AppModule{
        SURVEY("survey"),
        APP_SURVEY("app_survey"),
        GROUPS("groups"),
        CLIENT("client"),
        LOAN_APPLICATION("loan_application"),
        LOAN_ASSESSMENT("loan_assessment"),
        PORTFOLIO("portfolio"),
        STATISTICS("statistics"),
        LANGUAGE("language"),
        GROUP_ASSIGNMENT("group_assignment"),
        CLIENT_DETAILS("member_details"),
        SEP_CLIENT("sep_client"),
        SEP_LOAN_ASSESSMENT("sep_loan_assessment"),
        SEP_PORTFOLIO("sep_portfolio");

        private String value;

        AppModule(String s) {
            value = s;
        }

        public String getValue() {
            return value;
        }

        /**
         * Changes the string of the shared constant for the whole process, so later queries and
         * map keys use the new value.
         */
        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Returns the user's assignments in one category with access 1, sorted by weight ascending.
     * The results belong to the passed realm and can be read only while it is open. A null
     * category yields null instead of results.
     */
    private static RealmResults<AppModuleAssignment> getAppModulesByCategory(Realm realm, String category, long userId){
        if (category != null){
            return realm
                    .where(AppModuleAssignment.class)
                    .equalTo("module_category", category)
                    .equalTo("user_id", userId)
                    .equalTo("access", 1)
                    .sort("weight")
                    .findAll();
        }
        return null;
    }


    /**
     * For language "rw" it returns the translated label, else the plain label; for "en" the plain
     * label; otherwise, or when the language or assignment is missing, AppUtility.getCapLabel of
     * the category value. Example: language "rw", translated label not valid per Validator.isValid
     * and label "Groups" returns "Groups".
     */
    public static String getProperLabel(AppModuleAssignment appModuleAssignment, String label){
        // Realm counts instances per thread, so closing this one does not close the instance
        // initMenuMap is still reading from; only whether the returned instance was non-null is
        // used below.
        Realm mRealm = Realm.getDefaultInstance();
        boolean realmAvailable = mRealm != null;
        if (realmAvailable) {
            mRealm.close();
        }

        if (realmAvailable && appModuleAssignment != null){
            // Reads the static context, so callers outside initMenuMap depend on it having been
            // set before.
            String currentLanguage = LanguageUtilities.getCurrentLanguage(context);
            if (!Validator.isValid(currentLanguage)){
                return AppUtility.getCapLabel(label);
            }
            switch (currentLanguage){
                case "rw":
                    if (Validator.isValid(appModuleAssignment.getLabel_translated())){
                        return appModuleAssignment.getLabel_translated();
                    }else if (Validator.isValid(appModuleAssignment.getLabel())){
                        return appModuleAssignment.getLabel();
                    }else
                        return AppUtility.getCapLabel(label);

                case "en":
                    if (Validator.isValid(appModuleAssignment.getLabel())){
                        return appModuleAssignment.getLabel();
                    }else
                        return AppUtility.getCapLabel(label);

                default:
                    return AppUtility.getCapLabel(label);
            }
        }else {

            return AppUtility.getCapLabel(label);
        }
    }

    /**
     * Passes straight through to StringUtility with the same arguments and does not touch the menu
     * map.
     */
    public static String getTranslatedMenuLabel(Context context, String engLabel, String localTranslatedLabel, String tempLabel){
        return StringUtility.getTranslatedMenuLabel(context, engLabel, localTranslatedLabel, tempLabel);
    }


}
