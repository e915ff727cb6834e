/*
 * Shows a stored survey response as a tabbed pager with one page per top-level section, and
 * handles the navigation, validation, submit and cancel callbacks that those pages call. During
 * setup it scans every question of the survey for calculation formulas and builds three maps: the
 * formula questions that read each source question, the source questions each formula question
 * reads, and the formula text itself. It also builds an answer map keyed by question id, and hands
 * the same map objects to every page. Moving between tabs saves the page being left and resumes
 * the page that is selected. On the last page a forward click checks required answers in Realm
 * and, after confirmation, marks the response and its photos complete, notifies the submit
 * listener and leaves.
 */
package com.dalrovex.frombuilder.fragment.withtab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrovex.frombuilder.SurveyViewPager;
import com.dalrovex.frombuilder.adapter.SurveyPagerAdapterForTab;
import com.dalrovex.frombuilder.fragment.GenericSurveyFragment;
import com.dalrovex.frombuilder.listener.ActionTypeListener;
import com.dalrovex.frombuilder.listener.FragmentLifeCycle;
import com.dalrovex.frombuilder.listener.NavigationItemClickListener;
import com.dalrovex.frombuilder.listener.SurveySubmitListener;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.Print;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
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
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenericSurveyContainerFragmentWithTab extends FragmentNested implements NavigationItemClickListener, ActionTypeListener {
    /**
     * Root view inflated in onCreateView; bindView looks children up in it, so it must be set
     * before initView runs.
     */
    View mView;
    /**
     * Used for every query here. It may be injected through setRealm or opened by openRealm, and
     * closeRealm closes it in onBack and onDestroy.
     */
    Realm realm;
    private RealmConfiguration realmConfig;
    private SurveySubmitListener surveySubmitListener;
    private SurveyMetaDataModel surveyMetaDataModel;
    SurveyViewPager pager;
    SurveyPagerAdapterForTab surveyPagerAdapter;
    /**
     * tsync_id of the stored response this screen edits; every response, answer and photo lookup
     * filters on it.
     */
    String surveyTsyncId;
    /**
     * Answers keyed by question id. initPager seeds a null value for each question, and
     * onClickLeft and onClickRight replace the whole map with the one a page hands back.
     */
    private HashMap<Long, String> values;
    /**
     * Set by the latest onClickRight, passed to the next onSaveData, then cleared.
     */
    private boolean isValuesSaved;
    String title;
    /**
     * For each question id that a formula references, the formula questions using it; a
     * non-formula question that no earlier formula referenced gets a null entry.
     */
    private HashMap<Long,List<ModuleQuestionRealm>> calculationInfo;
    /**
     * Formula text per formula question id; initPager replaces this map with a fresh one.
     */
    private HashMap<Long, String> calculationFormula = new HashMap<>();
    /**
     * For each formula question, the questions its formula references, in the order they appear.
     */
    private HashMap<Long, List<ModuleQuestionRealm>> dependentQuestion;
    private TabLayout mSectionTab;
    /**
     * Reported by a child page through OnActionType. It picks the confirmation text for
     * APPROVE_REJECT and, when not null, triggers onSubmit after completion.
     */
    private SurveyMetaDataModel.ActionType actionType;
    /**
     * Created in onCreateView from the activity's fragment manager; every dialog in this class
     * goes through it.
     */
    private DialogManager alertDialog;
    PreferenceDB tinyDB;

    /**
     * Only the title and the response's tsync id travel in the arguments bundle; the realm,
     * config, listener and metadata must be set through the setters after construction.
     */
    public static GenericSurveyContainerFragmentWithTab newInstance(String title, String survey_id) {
        GenericSurveyContainerFragmentWithTab fragment = new GenericSurveyContainerFragmentWithTab();
        Bundle bundle = new Bundle();
        bundle.putString("survey_tsync_id", survey_id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An injected realm is kept while it stays open, because openRealm only opens a new one when
     * this is null or closed.
     */
    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    public void setRealmConfig(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
    }

    public void setSurveyCompleteListener(SurveySubmitListener surveySubmitListener) {
        this.surveySubmitListener = surveySubmitListener;
    }

    public void setSurveyMetaDataModel(SurveyMetaDataModel surveyMetaDataModel) {
        this.surveyMetaDataModel = surveyMetaDataModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view must be inflated before setTitle and initView. setTitle opens the realm first,
        // so initPager reuses that instance.
        mView = inflater.inflate(R.layout.fragment_form_builder_container_with_tab, container, false);
        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        tinyDB = PreferenceDB.getInstance(getActivity());
        setTitle();
        initView();
        return mView;
    }

    private void initView() {
        pager = (SurveyViewPager) bindView(R.id.pager_survey);
        mSectionTab = (TabLayout) bindView(R.id.tlSectionTab);
        // Tabs come from the adapter's page titles. The adapter is only set later in initPager,
        // and setupWithViewPager lets the TabLayout pick up that adapter when it arrives.
        mSectionTab.setupWithViewPager(pager);
        mSectionTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        initPager();
    }

    /**
     * Builds the formula maps and the answer map from the response's questions, then creates one
     * page per top-level section and wires the pager and tabs. Nothing is built when the response
     * or its survey draft is not found.
     */
    private void initPager() {
        List<Fragment> fragmentlist = null;
        List<String> sectionIdList = new ArrayList<>();
        // Ensures a usable realm before any query; the response lookup depends on surveyTsyncId
        // from the arguments.
        openRealm();
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
        if (moduleSurveyResponseRealm != null) {
            RealmResults<ModuleQuestionRealm> moduleQuestionRealmRealmResults = realm.where(ModuleQuestionRealm.class).equalTo("survey", moduleSurveyResponseRealm.getSurvey()).sort("order").findAll();
            calculationInfo = new HashMap<>();
            calculationFormula = new HashMap<>();
            dependentQuestion = new HashMap<>();
            // Every question starts with a null answer, so the map has a key for each question id
            // of the survey.
            values = new HashMap<>();
            for (ModuleQuestionRealm question : moduleQuestionRealmRealmResults) {
                values.put(question.getId(), null);
                if (Validator.isValid(question.getCalculation_formula())) {
                    List<String> args = new ArrayList<>();
                    String str = question.getCalculation_formula();
                    // Matches a run of digits between two at-signs, e.g. formula "@12@*@7@" yields
                    // "@12@" then "@7@".
                    Matcher match = Pattern.compile("@\\d++@").matcher(str);
                    while (match.find()) {
                        args.add(match.group());
                    }

                    calculationFormula.put(question.getId(), question.getCalculation_formula());
                    for (String arg : args) {
                        // "@12@" becomes "12", converted to a long and looked up by id; an id with
                        // no matching question is skipped.
                        arg = arg.replace("@", "");
                        ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class).equalTo("id", ValueConversionUtility.toLong(arg)).findFirst();
                        if (moduleQuestionRealm != null) {
                            // Example: question 30 with formula "@12@*@7@" gives calculationInfo
                            // 12→[30] and 7→[30], and the block below gives dependentQuestion
                            // 30→[12, 7].
                            List<ModuleQuestionRealm> moduleQuestionRealms = calculationInfo.get(moduleQuestionRealm.getId());
                            if (moduleQuestionRealms != null) {
                                moduleQuestionRealms.add(question);
                                calculationInfo.put(moduleQuestionRealm.getId(), moduleQuestionRealms);

                            } else {
                                moduleQuestionRealms = new ArrayList<>();
                                moduleQuestionRealms.add(question);
                                calculationInfo.put(moduleQuestionRealm.getId(), moduleQuestionRealms);
                            }

                            // Records the reverse link, so a formula question lists its sources in
                            // formula order; a source repeated in the formula is added again.
                            List<ModuleQuestionRealm> dependentQuestions = dependentQuestion.get(question.getId());
                            if (dependentQuestions != null) {
                                dependentQuestions.add(moduleQuestionRealm);
                                dependentQuestion.put(question.getId(), dependentQuestions);
                            } else {
                                dependentQuestions = new ArrayList<>();
                                dependentQuestions.add(moduleQuestionRealm);
                                dependentQuestion.put(question.getId(), dependentQuestions);
                            }

                        }
                    }
                } else if (!calculationInfo.containsKey(question.getId())) {
                    // A later formula that references this question finds a null list and takes
                    // the new-list branch, which replaces the null entry.
                    calculationInfo.put(question.getId(), null);
                }
            }
            // The survey definition is keyed by the response's survey id; if it is missing, no
            // pages are built and the pager gets no adapter.
            SurveyDraftRealm surveyDraft = realm.where(SurveyDraftRealm.class).equalTo("id", moduleSurveyResponseRealm.getSurvey()).findFirst();
            if (surveyDraft != null) {
                // Only sections without a parent become tabs, in ascending order.
                RealmResults<ModuleSectionRealm> sectionList = realm.where(ModuleSectionRealm.class).equalTo("survey", surveyDraft.getId()).isNull("parent").sort("order", Sort.ASCENDING).findAll();
                // One question per distinct section, sorted by section. The first and last section
                // values are passed to every page.
                RealmResults<ModuleQuestionRealm> questionLabelList = realm.where(ModuleQuestionRealm.class).equalTo("survey", surveyDraft.getId()).distinct("section").sort("section", Sort.ASCENDING).findAll();
                if (questionLabelList != null) {
                    fragmentlist = new ArrayList<>();
                }
                for (ModuleSectionRealm section : sectionList) {
                    // Child sections of this top-level section; more than one child turns the tab
                    // into a nested container.
                    RealmResults<ModuleSectionRealm> sublist = realm.where(ModuleSectionRealm.class).equalTo("parent", section.getId()).findAll();
                    // Sections with several child sections get their own nested container
                    if (sublist.size() > 1) {
                        // The nested container gets the realm configuration but not the shared
                        // realm instance, unlike the single page below.
                        SectionContainerFragment sectionContainerFragment = SectionContainerFragment.newInstance(
                                surveyTsyncId,
                                section.getId(),
                                questionLabelList.get(0).getSection(),
                                questionLabelList.get(questionLabelList.size() - 1).getSection());
                        sectionContainerFragment.setRealmConfig(realmConfig);
                        // The same map objects go to every page, so an update through one page's
                        // map shows in the others.
                        sectionContainerFragment.setMetaInfo(calculationInfo, calculationFormula, dependentQuestion, values);
                        sectionContainerFragment.setNavigationClickListener(this);
                        sectionContainerFragment.setActionListener(this);
                        sectionContainerFragment.setMetaDataModel(surveyMetaDataModel);
                        fragmentlist.add(sectionContainerFragment);

                    } else {
                        GenericSurveyFragment genericSurveyFragment = GenericSurveyFragment.newInstance(
                                surveyTsyncId,
                                section.getId(),
                                questionLabelList.get(0).getSection(),
                                questionLabelList.get(questionLabelList.size() - 1).getSection());
                        // Single pages share this fragment's realm instance, so closing it in
                        // onBack or onDestroy also affects them.
                        genericSurveyFragment.setRealm(realm);
                        genericSurveyFragment.setMetaInfo(calculationInfo, calculationFormula, dependentQuestion, values);
                        genericSurveyFragment.setRealmConfig(realmConfig);
                        genericSurveyFragment.setNavigationClickListener(this);
                        genericSurveyFragment.setActionListener(this);
                        genericSurveyFragment.setMetaDataModel(surveyMetaDataModel);
                        fragmentlist.add(genericSurveyFragment);
                    }
                    // The tab title is picked by SurveyUtil from the name and name_bn labels. The
                    // list stays parallel to fragmentlist, so title i belongs to page i.
                    String sectionString = SurveyUtil.getTranslatedLabel(SurveyModuleConfig.getContext(), section.getName(), section.getName_bn());
                    sectionIdList.add(sectionString);

                }
                // The adapter and both listeners are attached only when at least one section
                // produced a page.
                if (fragmentlist.size() > 0) {
                    surveyPagerAdapter = new SurveyPagerAdapterForTab(getChildFragmentManager(), fragmentlist, sectionIdList);
                    pager.setAdapter(surveyPagerAdapter);
                    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float v, int i1) {
                            Print.e(this, "onPageScrolled position: " + position);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            Print.e(this, "onPageSelected position: " + position);
                            // Selecting a page hands it the current answer map and this fragment
                            // as both navigation and action listener.
                            handleCurrentFragment(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    mSectionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // A tab tap moves the pager with a smooth scroll. Swipes go the other
                            // way through the TabLayout link set up in initView.
                            pager.setCurrentItem(tab.getPosition(), true);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            // The page of the tab being left saves its data; TabLayout reports the
                            // old tab as unselected before the new one is selected.
                            saveCurrentData(tab.getPosition());
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Every adapter item must implement FragmentLifeCycle, or this cast throws.
     */
    public void handleCurrentFragment(int position) {
        ((FragmentLifeCycle) surveyPagerAdapter.getItem(position)).onResumeFragment(values,this,this);
    }

    public void saveCurrentData(int position) {
        ((FragmentLifeCycle) surveyPagerAdapter.getItem(position)).onSaveData(values,isValuesSaved);
        // Clearing the flag means the value from one onClickRight applies to a single save only.
        isValuesSaved = false;
    }

    private View bindView(int id) {
        return mView.findViewById(id);
    }

    /**
     * Deletes the response's answer rows and then the response itself in one transaction. Any
     * exception rolls the transaction back, so neither delete is half applied. The keyboard is
     * hidden whether or not a response existed.
     */
    private void cancelTransaction() {
        openRealm();
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
        if (moduleSurveyResponseRealm != null) {
            RealmResults<ModuleIndividualResponseRealm> moduleIndividualResponseRealmRealmResults = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", moduleSurveyResponseRealm.getTsync_id()).findAll();
            try {
                realm.beginTransaction();
                if (moduleIndividualResponseRealmRealmResults.size() > 0) {
                    moduleIndividualResponseRealmRealmResults.deleteAllFromRealm();
                }
                moduleSurveyResponseRealm.deleteFromRealm();
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();
                e.printStackTrace();
            }
        }
        manageKeyboard();
    }

    @Override
    public void reload() {
        openRealm();
        if(isSurveyVersionUpdated()) {
            ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
            if (moduleSurveyResponseRealm != null) {
                RealmResults<ModuleIndividualResponseRealm> moduleIndividualResponseRealmRealmResults = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", moduleSurveyResponseRealm.getTsync_id()).findAll();
                realm.beginTransaction();
                if (moduleIndividualResponseRealmRealmResults.size() > 0) {
                    moduleIndividualResponseRealmRealmResults.deleteAllFromRealm();
                }
                moduleSurveyResponseRealm.deleteFromRealm();
                realm.commitTransaction();
                ToastMsg.getInstance(getActivity()).Show(getResources().getString(R.string.survey_version_update_text));
                onBack();
            }
        }
    }

    /**
     * "Updated" means the response's survey id no longer has a SurveyDraftRealm row. A missing
     * response returns false.
     */
    private boolean isSurveyVersionUpdated() {
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
        if (moduleSurveyResponseRealm != null) {
            SurveyDraftRealm surveyRealm = realm.where(SurveyDraftRealm.class).equalTo("id", moduleSurveyResponseRealm.getSurvey()).findFirst();
            if (surveyRealm == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * First response row whose tsync_id matches, or null when there is none.
     */
    private ModuleSurveyResponseRealm getModuleSurveyResponseRealm() {
        return realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", surveyTsyncId).findFirst();
    }

    @Override
    public void onClickLeft(HashMap<Long, String> values) {
        manageKeyboard();
        this.values = values;
        int currentIndex = pager.getCurrentItem();

        if (currentIndex > 0) {
            pager.setCurrentItem(currentIndex - 1);
        } else {
            // The message stays empty unless metadata is present with a valid cancel message.
            String cancel_message = "";

            if(this.surveyMetaDataModel!=null && Validator.isValid(surveyMetaDataModel.getCancelMessage())){
                cancel_message = surveyMetaDataModel.getCancelMessage();
            }

            alertDialog.showCommonDialog(
                    getString(R.string.alert_title),
                    cancel_message,
                    "",
                    "",
                    new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onClickGreen() {
                            onClickCancel();
                        }

                        @Override
                        public void onClickWhite() {

                        }
                    });
        }
    }

    @Override
    public void onClickRight(HashMap<Long, String> values, boolean isValuesSaved) {
        manageKeyboard();
        // These are stored before navigating, so the next tab change saves with this flag and map.
        this.isValuesSaved = isValuesSaved;
        this.values = values;
        int currentIndex = pager.getCurrentItem();
        // Index of the last page, e.g. 4 pages gives 3; only a click on index 3 validates and
        // submits.
        int sectionCount = pager.getAdapter().getCount() - 1;
        try {
            if (currentIndex == sectionCount) {
                if (isValid()) {
                    String approval_msg = "";
                    if(surveyMetaDataModel!=null && surveyMetaDataModel.getActionType()!=null){
                        // NEW, NEW_DRAFT, APPROVE, REJECT and UPDATE use the second button
                        // message. APPROVE_REJECT uses the third one only when the page reported
                        // APPROVE. Any other type, or missing metadata, leaves the message empty.
                        switch (surveyMetaDataModel.getActionType()){
                            case NEW:
                            case NEW_DRAFT:
                            case APPROVE:
                            case REJECT:
                            case UPDATE:
                                approval_msg = surveyMetaDataModel.getSecondButtonMessage();
                                break;
                            case APPROVE_REJECT:
                                if(actionType == SurveyMetaDataModel.ActionType.APPROVE){
                                    approval_msg = surveyMetaDataModel.getThirdButtonMessage();
                                }else{
                                    approval_msg = surveyMetaDataModel.getSecondButtonMessage();
                                }
                                break;
                        }
                    }
                    alertDialog.showCommonDialog(
                            getString(R.string.alert_title),
                            approval_msg,
                            "",
                            "",
                            new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onClickGreen() {
                                    // Order matters: the response is marked complete before the
                                    // listener hears of it, and onBack closes the realm, so it
                                    // must come last.
                                    completeTransaction();
                                    if (actionType!=null) {
                                        onSubmit(surveyTsyncId,actionType);
                                    }

                                    onBack();
                                }

                                @Override
                                public void onClickWhite() {
                                }
                            });
                }
            } else {
                // Not on the last page: advance by one.
                setNextPager(currentIndex + 1, currentIndex);
            }
        } catch (Exception ex) {
            // Failures in this flow are printed and recorded in Crashlytics instead of propagating
            // to the caller.
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Moves only when the current page is not the last one; toIndex itself is not range-checked.
     */
    private void setNextPager(int toIndex, int current) {
        if (current < surveyPagerAdapter.getCount() - 1) {
            pager.setCurrentItem(toIndex);
        }
    }

    @Override
    public void onClickCancel() {
        cancelTransaction();
        onBack();
    }

    /**
     * Returns false and shows one alert listing the text of every required answer that is missing.
     * A missing response or survey draft counts as valid.
     */
    private boolean isValid() {
        openRealm();
        // The prompt line comes first, and each missing question's text is appended followed by a
        // comma and a newline.
        String message = getActivity().getString(R.string.requird_valid_txt) + "\n";
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
        boolean isValid = true;
        if (moduleSurveyResponseRealm != null) {
            SurveyDraftRealm surveyDraft = realm.where(SurveyDraftRealm.class).equalTo("id", moduleSurveyResponseRealm.getSurvey()).findFirst();
            if (surveyDraft != null) {
                RealmResults<ModuleQuestionRealm> questionRealmRealmResults = realm.where(ModuleQuestionRealm.class).equalTo("survey", surveyDraft.getId()).sort("section", Sort.ASCENDING).findAll();
                for (ModuleQuestionRealm realmQuestion : questionRealmRealmResults) {

                    // Only questions that are required, visible and editable are checked.
                    if (realmQuestion.getIs_required() && realmQuestion.isVisible() && realmQuestion.isEditable()) {
                        // Typed questions without a dependency string, other than header,
                        // signature and image, need an answer row. Questions with a dependency
                        // string fall through to the next branch, where only signature and image
                        // types are checked.
                        if (Validator.isValid(realmQuestion.getQuestion_type()) && !Validator.isValid(realmQuestion.getDependency_string())
                                && !realmQuestion.getQuestion_type().equals(SurveyConstant.ViewType.HEADER.getType())
                                && !realmQuestion.getQuestion_type().equals(SurveyConstant.ViewType.SIGNATURE.getType())
                                && !realmQuestion.getQuestion_type().equals(SurveyConstant.ViewType.IMAGE.getType())) {
                            // An answer row only has to exist; its content is not inspected.
                            ModuleIndividualResponseRealm individualResponse = realm.where(ModuleIndividualResponseRealm.class).equalTo("question", realmQuestion.getId()).equalTo("parent_tsync_id", surveyTsyncId).findFirst();
                            if (individualResponse == null) {
                                if (Validator.isValid(realmQuestion.getText())) {
                                    message = message + realmQuestion.getText() + ",\n";
                                }
                                isValid = false;
                            }
                        } else if (realmQuestion.getQuestion_type().equals(SurveyConstant.ViewType.SIGNATURE.getType()) || realmQuestion.getQuestion_type().equals(SurveyConstant.ViewType.IMAGE.getType())) {
                            // Signature and image questions need a stored image response for this
                            // response and question.
                            ModuleImageResponseRealm photoRealm = realm.where(ModuleImageResponseRealm.class).equalTo("parent_tsync_id", surveyTsyncId).equalTo("question", realmQuestion.getId()).findFirst();
                            if (photoRealm == null) {
                                if (Validator.isValid(realmQuestion.getText())) {
                                    message = message + realmQuestion.getText() + ",\n";
                                }
                                isValid = false;
                            }
                        }
                    }

                }
            }
        }
        // Example: prompt + "\nName,\nAge,\n" trims to end with "Age,", and the trailing comma is
        // then cut off.
        message = message.trim();
        if (!isValid) {
            alertDialog.showSimpleAlert(
                    getActivity().getString(R.string.alert_title),
                    message.endsWith(",") ? message.substring(0, message.length() - 1) : message,
                    () -> {            }
            );
        }
        return isValid;

    }

    @Override
    public void onSubmit(String tsyncId,SurveyMetaDataModel.ActionType actionType) {
        // Without a listener, an informational dialog is shown, and both of its buttons do
        // nothing.
        if(surveySubmitListener != null) {
            surveySubmitListener.onSurveySubmit(tsyncId,actionType);
        }else{
            alertDialog.showCommonDialog(
                    getString(R.string.alert_title),
                    getString(R.string.no_listener_added),
                    "",
                    "",
                    new CommonDialog.CommonDialogListener() {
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
     * Marks photos and the response complete in one transaction; nothing happens if the response
     * is missing.
     */
    private void completeTransaction() {
        openRealm();
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
        if (moduleSurveyResponseRealm != null) {
            realm.beginTransaction();
            if (moduleSurveyResponseRealm.getPhotos() != null) {
                for (ModuleImageResponseRealm photo : moduleSurveyResponseRealm.getPhotos()) {
                    if (photo != null) {
                        if(photo.getPhoto()!=null){
                            // An updated photo is marked unsynced, while an unchanged one is
                            // marked synced; either way it is marked complete.
                            if(photo.getPhoto().isUpdated()){
                                photo.getPhoto().setComplete(true);
                                photo.getPhoto().setSync(false);
                            }else{
                                photo.getPhoto().setComplete(true);
                                photo.getPhoto().setSync(true);
                            }
                        }
                        // The image response row itself is always marked complete and synced,
                        // whatever its photo's state.
                        photo.setComplete(true);
                        photo.setSync(true);

                    }
                }
            }

            // Stamps the completion time from UserTrueTime and marks the response complete and not
            // synced.
            moduleSurveyResponseRealm.setSurvey_time(UserTrueTime.getCurrentTrueTime());
            moduleSurveyResponseRealm.setComplete(true);
            moduleSurveyResponseRealm.setSync(false);

            realm.commitTransaction();
        }
    }

    @Override
    public void onBack() {
        closeRealm();
        if (getParent() != null) {
            goBack();
        }
    }

    @Override
    public void onClickDraft() {
        if(surveySubmitListener!=null) {
            surveySubmitListener.onSurveySubmit(surveyTsyncId, SurveyMetaDataModel.ActionType.DRAFT);
        }
        onBack();
    }


    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void hide() {
    }

    @Override
    public void onPause() {
        // The soft keyboard is hidden whenever this fragment pauses.
        super.onPause();
        SoftKeyboard.HideSoftKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the realm when the fragment is destroyed, even if onBack already closed it.
        closeRealm();
    }

    @Override
    public void awake() {
        setTitle();
    }

    /**
     * Hides the keyboard for the currently focused view; this is skipped when the fragment is
     * detached from its activity.
     */
    public void manageKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getWindow().getCurrentFocus();
            UIUtility.hideKeyBoard(getContext(), view);
        }
    }

    /**
     * Uses the argument title when valid, otherwise the survey draft's name, otherwise the
     * no_title string.
     */
    private void setTitle() {
        openRealm();
        if (!Validator.isValid(title)) {
            ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
            if (moduleSurveyResponseRealm != null) {
                SurveyDraftRealm surveyDraft = realm.where(SurveyDraftRealm.class).equalTo("id", moduleSurveyResponseRealm.getSurvey()).findFirst();
                if (surveyDraft != null) {
                    title = surveyDraft.getName();
                }
            }
        }
        setTitle(Validator.isValid(title) ? title : getResources().getString(R.string.no_title));
    }

    /**
     * Falls back to the module-wide configuration when none was set. If there is still no
     * configuration, it leaves through onBack instead of opening a realm.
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
     * Closes the current realm if one was set; the field is not cleared, so openRealm later sees
     * it as closed and reopens it.
     */
    private void closeRealm() {
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void OnActionType(SurveyMetaDataModel.ActionType actionType) {
        this.actionType = actionType;
    }
}
