/*
 * Hosts a multi-page survey form in a pager backed by Realm. It loads every question of the stored
 * survey response and links each calculated question to the questions its formula references. It
 * then builds one page fragment per question returned by the draft's distinct-question query,
 * giving every page the same link maps and answer map. Pages call back through onClickLeft and
 * onClickRight to move between pages, cancel or submit. Cancel deletes the stored response with
 * its individual answers, while submit marks the response and its photos complete, stamps location
 * and time, then notifies the submit listener. openRealm lazily opens a Realm before each database
 * step, and onBack and onDestroy close it.
 */
package com.dalrovex.frombuilder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrovex.frombuilder.SurveyViewPager;
import com.dalrovex.frombuilder.adapter.SurveyPagerAdapter;
import com.dalrovex.frombuilder.listener.ActionTypeListener;
import com.dalrovex.frombuilder.listener.FragmentLifeCycle;
import com.dalrovex.frombuilder.listener.NavigationItemClickListener;
import com.dalrovex.frombuilder.listener.SurveySubmitListener;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.Print;
import com.dalrovex.survey.survey_module.utils.QueryHelper;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.ToastMsg;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.dalrovex.widgets.utility.SoftKeyboard;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenericSurveyContainerFragment extends FragmentNested implements NavigationItemClickListener, ActionTypeListener {
    private SurveyPagerAdapter surveyPagerAdapter;
    String surveyTsyncId;
    /**
     * Keyed by a referenced question id, each value lists the calculated questions whose formulas
     * mention that id. Questions with no formula that nothing has referenced yet get a null value.
     */
    private HashMap<Long, List<ModuleQuestionRealm>> calculationInfo;
    /**
     * Raw formula text per calculated question id, kept only for questions whose formula is valid.
     */
    private HashMap<Long, String> calculationFormula;
    /**
     * Reverse of calculationInfo: each calculated question id maps to the questions its formula
     * references.
     */
    private HashMap<Long, List<ModuleQuestionRealm>> dependentQuestion;
    /**
     * Answer per question id, seeded with null for every question of the survey and replaced
     * whenever a page reports its values.
     */
    private HashMap<Long, String> values;
    private SurveySubmitListener surveySubmitListener;
    private RealmConfiguration realmConfig;
    Realm realm;
    View mView;
    SurveyViewPager pager;
    private DialogManager alertDialog;
    private boolean editable = true;
    private SurveyMetaDataModel surveyMetaDataModel;
    private boolean isValuesSaved;
    /**
     * Last action type reported by a page through OnActionType. It picks the confirmation message
     * for APPROVE_REJECT and is forwarded to the submit listener.
     */
    private SurveyMetaDataModel.ActionType actionType;
    String title;
    PreferenceDB tinyDB;

    /**
     * calculationFormula is created here so it is non-null even if initPager finds no response;
     * the other maps stay null in that case.
     */
    public GenericSurveyContainerFragment() {
        calculationFormula = new HashMap<>();
    }

    public static GenericSurveyContainerFragment newInstance(String title, String surveyTsyncId) {
        return newInstance(title, surveyTsyncId, true);
    }

    /**
     * Values go into the arguments bundle so they survive fragment re-creation; onCreate reads
     * them back under the same keys.
     */
    public static GenericSurveyContainerFragment newInstance(String title, String surveyTsyncId, boolean editable) {
        GenericSurveyContainerFragment fragment = new GenericSurveyContainerFragment();
        Bundle args = new Bundle();
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putString("title", title);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only takes effect if called before onCreateView; otherwise openRealm opens an instance from
     * the configuration.
     */
    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    /**
     * When never set, openRealm falls back to the survey module's shared configuration.
     */
    public void setRealmConfig(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
    }

    public void setSurveyCompleteListener(SurveySubmitListener listener) {
        surveySubmitListener = listener;
    }

    public void setSurveyMetaDataModel(SurveyMetaDataModel surveyMetaDataModel) {
        this.surveyMetaDataModel = surveyMetaDataModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, surveyTsyncId and title stay null and editable keeps its default of
        // true.
        if (getArguments() != null) {
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            title = getArguments().getString("title");
            editable = getArguments().getBoolean("editable");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_form_builder_container, container, false);
        // The dialog manager and preferences are created before setTitle and initView, which both
        // open the Realm and query it.
        alertDialog = DialogManager.createAlert(getActivityNullSafety().getSupportFragmentManager());
        tinyDB = PreferenceDB.getInstance(getActivityNullSafety());
        setTitle();

        initView();

        return mView;
    }

    private void initView() {
        pager = (SurveyViewPager) bindView(R.id.pager_survey);
        initPager();
    }

    private void initPager() {
        openRealm();

        ModuleSurveyResponseRealm surveyResponse = QueryHelper.getModuleSurveyResponseByTsyncId(realm, surveyTsyncId);
        if (surveyResponse != null) {
            // Questions are sorted by order, so the null seeding of values and calculationInfo
            // follows the survey's question order.
            RealmResults<ModuleQuestionRealm> list = realm.where(ModuleQuestionRealm.class).equalTo("survey", surveyResponse.getSurvey()).sort("order").findAll();
            calculationInfo = new HashMap<>();
            calculationFormula = new HashMap<>();
            dependentQuestion = new HashMap<>();
            values = new HashMap<>();
            for (ModuleQuestionRealm q : list) {
                values.put(q.getId(), null);
                // Example: question 20 with formula "@12@+@15@" yields matches "@12@" and "@15@",
                // stripped to ids 12 and 15. calculationInfo then gets 12 and 15 each mapped to
                // [q20], and dependentQuestion gets 20 mapped to [q12, q15].
                if (Validator.isValid(q.getCalculation_formula())) {
                    List<String> matchIDList = new ArrayList<>();
                    Pattern p = Pattern.compile("@\\d+@");
                    Matcher m = p.matcher(q.getCalculation_formula());
                    while (m.find()) {
                        matchIDList.add(m.group());
                    }

                    // assign calculating formula
                    calculationFormula.put(q.getId(), q.getCalculation_formula());

                    for (String s : matchIDList) {
                        String id = s.replace("@", "");
                        // The referenced id is looked up among all stored questions, not only this
                        // survey's. Ids that resolve to no question are skipped and create no
                        // link.
                        ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class).equalTo("id", ValueConversionUtility.toLong(id)).findFirst();
                        if (question != null) {
                            List<ModuleQuestionRealm> questions = calculationInfo.get(question.getId());

                            // assign calculation question list
                            if (questions != null) {
                                questions.add(q);
                                calculationInfo.put(question.getId(), questions);
                            } else {
                                List<ModuleQuestionRealm> questionList = new ArrayList<>();
                                questionList.add(q);
                                calculationInfo.put(question.getId(), questionList);
                            }

                            // assign dependent question list
                            List<ModuleQuestionRealm> questionList = dependentQuestion.get(q.getId());
                            if (questionList != null) {
                                questionList.add(question);
                                dependentQuestion.put(q.getId(), questionList);
                            } else {
                                List<ModuleQuestionRealm> questionList2 = new ArrayList<>();
                                questionList2.add(question);
                                dependentQuestion.put(q.getId(), questionList2);
                            }
                        }
                    }
                } else if (!calculationInfo.containsKey(q.getId())) {
                    calculationInfo.put(q.getId(), null);
                }
            }

            // With no draft for the survey no pages are built and the pager stays empty.
            final SurveyDraftRealm draft = QueryHelper.getSurveyDraftRealm(realm, surveyResponse.getSurvey());
            if (draft != null) {
                final RealmResults<ModuleQuestionRealm> questions = QueryHelper.getDistinctModuleQuestionList(realm, draft.getId());
                List<Fragment> fragmentList = null;
                if (questions != null)
                    fragmentList = new ArrayList<>(questions.size());
                for (ModuleQuestionRealm q : questions) {
                    // Each page gets its own question's section plus the first and last sections
                    // of the list, so it can tell whether it is at either end.
                    final GenericSurveyFragment fragment = GenericSurveyFragment.newInstance(surveyTsyncId, q.getSection(), questions.get(0).getSection(), questions.get(questions.size() - 1).getSection(), editable);
                    fragment.setRealm(realm);
                    fragment.setRealmConfig(realmConfig);
                    // The same map instances go to every page, so the calculation links and
                    // answers are shared across the whole form.
                    fragment.setMetaInfo(calculationInfo, calculationFormula, dependentQuestion, values);
                    // This fragment serves as both navigation and action listener, so page buttons
                    // and action choices come back to onClickLeft, onClickRight and OnActionType.
                    fragment.setNavigationClickListener(this);
                    fragment.setActionListener(this);
                    fragment.setMetaDataModel(surveyMetaDataModel);
                    fragmentList.add(fragment);
                }
                // The adapter and page listener are attached only when at least one page exists.
                if (fragmentList.size() > 0) {
                    surveyPagerAdapter = new SurveyPagerAdapter(getChildFragmentManager(), fragmentList);
                    pager.setAdapter(surveyPagerAdapter);
                    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            Print.e(this, "onPageScrolled position: " + position);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            Print.e(this, "onPageSelected position: " + position);
                            // Each newly selected page is handed the current answer map so it can
                            // refresh from answers given on other pages.
                            handleCurrentFragment(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Every adapter item must implement FragmentLifeCycle or this cast fails. This fragment is
     * passed in as both of the page's listeners.
     */
    public void handleCurrentFragment(int position) {
        ((FragmentLifeCycle) surveyPagerAdapter.getItem(position)).onResumeFragment(values, this, this);
    }

    private View bindView(int id) {
        return mView.findViewById(id);
    }

    /**
     * Deletes the response and all its individual answers in one transaction and rolls back on any
     * exception. The answer list is queried by the response's tsync id before the response object
     * is deleted.
     */
    private void cancelTransaction() {
        openRealm();

        ModuleSurveyResponseRealm response = QueryHelper.getModuleSurveyResponseByTsyncId(realm, surveyTsyncId);
        if (response != null) {
            final RealmResults<ModuleIndividualResponseRealm> records = QueryHelper.getModuleIndividualResponseList(realm, response.getTsync_id());
            try {
                realm.beginTransaction();
                {
                    if (records.size() > 0) {
                        records.deleteAllFromRealm();
                    }
                    response.deleteFromRealm();
                }
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
                e.printStackTrace();
            }
        }

        // Hides the keyboard whether or not a response was found.
        manageKeyboard();
    }

    /**
     * When the survey's draft has disappeared, the stored response and its answers are deleted and
     * the user is told the survey version changed before the form closes. Nothing happens while
     * the draft still exists.
     */
    @Override
    public void reload() {
        openRealm();
        if (isSurveyVersionUpdated()) {
            ModuleSurveyResponseRealm response = QueryHelper.getModuleSurveyResponseByTsyncId(realm, surveyTsyncId);
            if (response != null) {
                final RealmResults<ModuleIndividualResponseRealm> records = QueryHelper.getModuleIndividualResponseList(realm, response.getTsync_id());
                realm.beginTransaction();
                {
                    if (records.size() > 0) {
                        records.deleteAllFromRealm();
                    }
                    response.deleteFromRealm();
                }
                realm.commitTransaction();
                ToastMsg.getInstance(getActivityNullSafety()).Show(getResources().getString(R.string.survey_version_update_text));
                onBack();
            }
        }
    }

    /**
     * Returns true only when a response exists but no draft is stored for its survey. A missing
     * response returns false.
     */
    private boolean isSurveyVersionUpdated() {
        ModuleSurveyResponseRealm response = QueryHelper.getModuleSurveyResponseByTsyncId(realm, surveyTsyncId);
        if (response != null) {
            SurveyDraftRealm surveyDraftRealm = QueryHelper.getSurveyDraftRealm(realm, response.getSurvey());
            return surveyDraftRealm == null;
        }
        return false;
    }

    /**
     * Stores the page's answers first, then moves back one page. On the first page it leaves
     * directly in VIEW mode, and otherwise asks for confirmation before discarding the response.
     */
    @Override
    public void onClickLeft(HashMap<Long, String> values) {
        manageKeyboard();
        this.values = values;
        int position = pager.getCurrentItem();
        if (position > 0) {
            pager.setCurrentItem(position - 1);
        } else {
            String message = "";
            // The cancel message stays empty unless the metadata supplies a valid one.
            if (surveyMetaDataModel != null && Validator.isValid(surveyMetaDataModel.getCancelMessage())) {
                message = surveyMetaDataModel.getCancelMessage();
            }
            if (surveyMetaDataModel != null && surveyMetaDataModel.getActionType() == SurveyMetaDataModel.ActionType.VIEW) {
                onBack();
                return;
            }
            alertDialog.showCommonDialog(getString(R.string.alert_title), message, "", "", new CommonDialog.CommonDialogListener() {
                @Override
                public void onClickGreen() {
                    // Confirming deletes the stored response through onClickCancel and closes the
                    // form.
                    onClickCancel();
                }

                @Override
                public void onClickWhite() {

                }
            });
        }
    }

    /**
     * Advances only when the current page is not the last. Example: with 3 pages and current 2,
     * last is 2, so nothing moves.
     */
    private void setNextPager(int position, int currentPosition) {
        if (currentPosition < surveyPagerAdapter.getCount() - 1) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * On the last page outside VIEW mode this asks for confirmation and then completes, submits
     * and closes. On the last page in VIEW mode it submits as VIEW without a dialog, and on any
     * other page it moves forward.
     */
    @Override
    public void onClickRight(HashMap<Long, String> values, boolean isValuesSaved) {
        manageKeyboard();
        this.isValuesSaved = isValuesSaved;
        this.values = values;
        int position = pager.getCurrentItem();
        int last = pager.getAdapter().getCount() - 1;
        try {
            // A null metadata model counts as non-VIEW, so the VIEW branch below is reached only
            // when the model is present.
            if (position == last && (surveyMetaDataModel == null || !SurveyMetaDataModel.ActionType.VIEW.equals(surveyMetaDataModel.getActionType()))) {
                String message = "";
                if (surveyMetaDataModel != null) {
                    switch (surveyMetaDataModel.getActionType()) {
                        case NEW:
                        case UPDATE:
                        case APPROVE:
                        case REJECT:
                            message = surveyMetaDataModel.getSecondButtonMessage();
                            break;
                        // Example: with metadata action APPROVE_REJECT and a page-reported
                        // APPROVE, the third button message is shown; any other reported action
                        // shows the second.
                        case APPROVE_REJECT:
                            if (actionType == SurveyMetaDataModel.ActionType.APPROVE) {
                                message = surveyMetaDataModel.getThirdButtonMessage();
                            } else {
                                message = surveyMetaDataModel.getSecondButtonMessage();
                            }
                            break;
                    }
                }
                alertDialog.showCommonDialog(getString(R.string.alert_title), message, "", "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClickGreen() {

                        // The order matters: the response is marked complete before the listener
                        // hears of it, and the Realm is closed only after both.
                        completeTransaction(realm, surveyTsyncId, surveyMetaDataModel);
                        onSubmit(surveyTsyncId, actionType);
                        onBack();
                    }

                    @Override
                    public void onClickWhite() {

                    }
                });
            } else if (position == last && SurveyMetaDataModel.ActionType.VIEW.equals(surveyMetaDataModel.getActionType())) {
                onSubmit(surveyTsyncId, SurveyMetaDataModel.ActionType.VIEW);
                onBack();
            } else {
                setNextPager(position + 1, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClickDraft() {

    }

    @Override
    public void onClickCancel() {
        // Deletion happens before onBack, because onBack closes the Realm the deletion needs.
        cancelTransaction();
        onBack();
    }

    @Override
    public void onSubmit(String survey_tsync_id, SurveyMetaDataModel.ActionType actionType) {
        // Without a listener only an alert is shown. On the submit path the response has already
        // been marked complete by then.
        if (surveySubmitListener != null) {
            surveySubmitListener.onSurveySubmit(survey_tsync_id, actionType);
        } else {
            alertDialog.showCommonDialog(getString(R.string.alert_title), getString(R.string.no_listener_added), "", "", new CommonDialog.CommonDialogListener() {
                @Override
                public void onClickGreen() {

                }

                @Override
                public void onClickWhite() {

                }
            });
        }
    }

    /**
     * Marks the response finished inside one transaction, then updates related models with the
     * metadata after the commit.
     */
    private void completeTransaction(Realm realm, String survey_tsync_id, SurveyMetaDataModel surveyMetaDataModel) {
        openRealm();

        ModuleSurveyResponseRealm response = QueryHelper.getModuleSurveyResponseByTsyncId(realm, surveyTsyncId);

        if (response != null) {
            realm.beginTransaction();
            if (response.getPhotos() != null) {
                for (ModuleImageResponseRealm imageResponse : response.getPhotos()) {
                    if (imageResponse != null) {
                        if (imageResponse.getPhoto() != null) {
                            // Photos with a local file path are left unsynced so they remain
                            // pending upload. Photos without one are marked both complete and
                            // synced.
                            if (Validator.isValid(imageResponse.getPhoto().getLocalFilePath())) {
                                imageResponse.getPhoto().setComplete(true);
                                imageResponse.getPhoto().setSync(false);
                            } else {
                                imageResponse.getPhoto().setComplete(true);
                                imageResponse.getPhoto().setSync(true);
                            }
                        }
                        // Every non-null image response is marked complete and synced regardless
                        // of its photo's state.
                        imageResponse.setComplete(true);
                        imageResponse.setSync(true);
                    }
                }
            }
            // Location and true time are stamped at completion, and sync is set to false so the
            // response itself counts as not yet synced.
            response.setLocation(LocationTransaction.getLocationRealmToSave(realm, getContextNullSafety(), getUpdatedLocation()));
            response.setSurvey_time(UserTrueTime.getCurrentTrueTime());
            response.setComplete(true);
            response.setSync(false);
            realm.commitTransaction();
        }
        SurveyUtilities.updateRelatedModelStaticFields(realm, realmConfig, survey_tsync_id, surveyMetaDataModel);
    }

    @Override
    public void onBack() {
        // The Realm is closed before navigating, and goBack runs only when the fragment has a
        // parent.
        closeRealm();
        if (getParent() != null)
            goBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, so it does not stay over the next
        // screen.
        SoftKeyboard.HideSoftKeyboard(getActivityNullSafety());
    }

    @Override
    public void hide() {

    }

    @Override
    public void awake() {
        // Refreshes the title each time this fragment is shown again.
        setTitle();
    }


    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Hides the keyboard for whichever view currently has focus in the activity window.
     */
    public void manageKeyboard() {
        if (getActivityNullSafety() != null) {
            View v = getActivityNullSafety().getWindow().getCurrentFocus();
            UIUtility.hideKeyBoard(getContext(), v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm here as well as in onBack, so an instance left open is still released
        // when the fragment is destroyed.
        closeRealm();
    }

    /**
     * Uses the argument title when valid, otherwise the draft's name, and otherwise the no_title
     * string.
     */
    private void setTitle() {
        openRealm();
        if (!Validator.isValid(title)) {
            ModuleSurveyResponseRealm response = QueryHelper.getModuleSurveyResponseByTsyncId(realm, surveyTsyncId);
            if (response != null) {
                SurveyDraftRealm draft = QueryHelper.getSurveyDraftRealm(realm, response.getSurvey());
                if (draft != null) {
                    title = draft.getName();
                }
            }
        }
        setTitle(Validator.isValid(title) ? title : getResources().getString(R.string.no_title));
    }

    /**
     * Opens a Realm only when none is held or the held one is closed. If no configuration can be
     * found even after the fallback, the form leaves instead.
     */
    private void openRealm() {
        if (realmConfig == null) {
            setRealmConfig(SurveyModuleConfig.configuration);
        }
        if (realm == null || realm.isClosed()) {
            if (realmConfig == null) {
                onBack();
            } else {
                realm = Realm.getInstance(realmConfig);
            }
        }
    }

    /**
     * The field keeps the closed instance, which the isClosed check in openRealm detects before
     * reopening.
     */
    private void closeRealm() {
        if (realm != null)
            realm.close();
    }

    /**
     * Called by pages to record which action the user chose. onClickRight reads it to pick the
     * confirmation message and passes it to the submit listener.
     */
    @Override
    public void OnActionType(SurveyMetaDataModel.ActionType actionType) {
        this.actionType = actionType;
    }
}
