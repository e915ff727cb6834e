/*
 * Drives a paged survey on top of Realm storage. Each question of a survey becomes one page in a
 * SurveyViewPager, optionally preceded by a static intro page. A response record, identified by
 * surveyTsyncId, is created or reused before the pager is built. The pager then opens on the page
 * after the last answered question. The left and right buttons move through the pages: skipping
 * pages whose dependency expression hides them, recording in PageTrackerRealm the page each
 * question was reached from, and ending in a completion screen or in a cancel dialog that deletes
 * the response. Callers may inject a shared Realm and a model map before the view is created;
 * otherwise the fragment opens, and later closes, its own Realm.
 */
package com.dalrovex.survey.survey_module.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.capture.CameraIntentBuilder;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.SurveyPagerAdapter;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.fragments.question_fragments.AgreementQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.DateQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.EditableMultiselectQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.EditableQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.ImageQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.MultipleSelectQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.RatingQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.SignatureQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.SingleSelectQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.TextQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.SurveyQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.grid_question.GridQuestionFragment;
import com.dalrovex.survey.survey_module.fragments.question_fragments.grid_question.RowInputFragment;
import com.dalrovex.survey.survey_module.interfaces.FragmentLifeCycle;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.interfaces.RowItemEditListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.PageTrackerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.Print;
import com.dalrovex.survey.survey_module.utils.QueryHelper;
import com.dalrovex.survey.survey_module.utils.QuestionTypeUtil;
import com.dalrovex.survey.survey_module.utils.SurveyValidationUtility;
import com.dalrovex.survey.survey_module.viewpager.SurveyViewPager;
import com.dalrovex.utilities.file_utility.FileIO;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.ToastMsg;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SurveyModuleContainerFragment extends FragmentNested implements OnLocationUpdatedListener,
        AdapterView.OnItemClickListener, NavigationItemClickListener, RowItemEditListener {
    /**
     * Shared by every instance and read by the static camera helpers. It is set in each
     * onCreateView and cleared in onDestroy only while it still points at this fragment's
     * activity.
     */
    private static Context context;
    long surveyId;
    View mView;
    SurveyViewPager pager;
    /**
     * Page last shown through handleCurrentFragment or left through setNextPager.
     */
    int previousPage = 0;
    /**
     * Tsync id of the ModuleSurveyResponseRealm that all answers, images and page trackers of this
     * session hang off. It is set by initSurvey, or copied from responseTsyncId in initView.
     */
    String surveyTsyncId;
    SurveyPagerAdapter surveyPagerAdapter;
    Realm realm;
    /**
     * True only when openRealm opened the current instance itself; onDestroy closes the Realm only
     * in that case.
     */
    private boolean ownsRealm = false;
    List<ModuleQuestionRealm> questionList;
    Context mContext;
    /**
     * When null, initView creates or resumes an incomplete response; otherwise it opens that
     * existing response.
     */
    private String responseTsyncId = null;
    private boolean editable = true;
    /**
     * When true, page 0 is a SurveyStaticScreenFragment, so every question page index is shifted
     * by one.
     */
    private boolean surveyStaticScreen = false;
    private RealmConfiguration realmConfiguration;
    String surveyName;
    private Location locationInfo;
    private DialogManager alertDialog;
    private FragmentNested fragmentNested;
    private FisLocation fisLocation;
    /**
     * Passed on only to the many-to-many and foreign-key selection pages built in initPager.
     */
    private HashMap<String, String> modelMap;

    /**
     * Only the survey id is stored; the other arguments are ignored.
     */
    public static SurveyModuleContainerFragment newInstance(String selectedWillageName, long tsyncId,
                                                            long id, long questionId) {
        // The fourth argument, questionId, is what gets stored under survey_id and read back as
        // surveyId in onCreate. With no responseTsyncId in the bundle, initView goes down the
        // new-response path and forces editable to true.
        SurveyModuleContainerFragment fragment = new SurveyModuleContainerFragment();
        Bundle args = new Bundle();
        args.putLong("survey_id", questionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This constructor is to open survey in editable form and in review mode
     */
    public static SurveyModuleContainerFragment newInstance(String responseTsyncId, long surveyId,
                                                            boolean editable, boolean surveyStaticScreen) {
        // A non-null responseTsyncId makes initView reuse that response instead of creating one.
        // Passing editable false makes completeSurvey go back instead of opening the completion
        // screen, and makes onClickCancel do nothing.
        SurveyModuleContainerFragment fragment = new SurveyModuleContainerFragment();
        Bundle args = new Bundle();
        args.putString("responseTsyncId", responseTsyncId);
        args.putLong("survey_id", surveyId);
        args.putBoolean("editable", editable);
        args.putBoolean("survey_static_screen", surveyStaticScreen);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both camera methods use SURVEY_CAMERA_REQUEST, so a result cannot tell them apart by its code.
     */
    public static void pickCamera() {
        // Depends on the static context having been set by onCreateView. The result is delivered
        // to the hosting activity, because the call is made on the activity and not on this
        // fragment.
        Intent intent = CameraIntentBuilder.builder()
                .withContext(context)
                .withUserName("NAME")
                .noTsyncId()
                .withLogo("defaultpath")
                .withLogo_default_background_color()
                .withButton_default_background_color()
                .withFlash_has(true)
                .provideEmptyDescription()
                .needDescription()
                .captureResolution(720)
                .withCompressionQuality(50)
                .build();

        ((Activity) context).startActivityForResult(intent, SurveyConstant.SURVEY_CAMERA_REQUEST);
    }

    /**
     * Same builder settings as pickCamera, plus previewMode with the three arguments. Only
     * previewMode receives the caller's userName and tsyncId; the fixed user name and noTsyncId
     * calls remain as in pickCamera.
     */
    public static void pickCameraPreview(String userName, String tsyncId, String defaultLogoPath) {
        Intent intent = CameraIntentBuilder.builder()
                .withContext(context)
                .withUserName("NAME")
                .noTsyncId()
                .withLogo("defaultpath")
                .withLogo_default_background_color()
                .withButton_default_background_color()
                .withFlash_has(true)
                .provideEmptyDescription()
                .needDescription()
                .captureResolution(720)
                .withCompressionQuality(50)
                .previewMode(userName, tsyncId, defaultLogoPath)
                .build();

        ((Activity) context).startActivityForResult(intent, SurveyConstant.SURVEY_CAMERA_REQUEST);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getBoolean returns false for missing keys. A bundle from the first newInstance
        // therefore yields editable false and surveyStaticScreen false, and initView later
        // overrides editable to true because responseTsyncId is null.
        if (getArguments() != null) {
            surveyId = getArguments().getLong("survey_id");
            responseTsyncId = getArguments().getString("responseTsyncId");
            editable = getArguments().getBoolean("editable");
            surveyStaticScreen = getArguments().getBoolean("survey_static_screen");
        }
    }

    /**
     * Must be called before the view is first created, because initPager hands this map to pages
     * only while building them.
     */
    public void setModelMap(HashMap<String, String> modelMap) {
        this.modelMap = modelMap;
    }

    /**
     * Kept only to be handed to the completion fragment in completeSurvey.
     */
    public void setLastFragment(FragmentNested fragmentNested) {
        this.fragmentNested = fragmentNested;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every view creation so that the static camera helpers target the current
        // activity.
        context = getActivity();
        // The inflated view is cached, so returning from the back stack reuses the existing pager
        // and skips all setup below.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_parent_question_survey_module, container, false);
            // The Realm must be open before saveSurveyName queries it. The name must be loaded
            // before setTitleBar uses it.
            openRealm();
            mContext = getActivity();
            saveSurveyName();
            setTitleBar();
            alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());
            initView();
        }
        return mView;
    }

    /**
     * A Realm given here is not marked as owned, so onDestroy leaves closing it to the caller.
     * This holds unless openRealm later finds it closed and replaces it. Call this before
     * onCreateView, or openRealm falls back to SurveyModuleConfig.configuration.
     */
    public void setRealm(Realm realm, RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.realmConfiguration = realmConfiguration;
    }

    private void initView() {
        pager = (SurveyViewPager) bindView(R.id.pager_survey);
        // With no response id given, answering always runs in editable mode against a new or
        // resumed incomplete response. Otherwise the given response is shown with the editable
        // flag from the arguments.
        if (responseTsyncId == null) {
            editable = true;
            initSurvey();
        } else {
            surveyTsyncId = responseTsyncId;
        }

        initPager();

    }

    private void saveSurveyName() {
        // When no draft exists, surveyName stays null and setTitleBar shows the default household
        // survey title.
        SurveyDraftRealm value = QueryHelper.getSurveyDraftRealm(realm, surveyId);
        if (value != null) {
            surveyName = value.getName();
        }
    }

    /**
     * Counts the pages a user sees. Child questions whose parent is a grid are subtracted, because
     * they are edited inside the grid page. For example, 10 questions of which 3 are rows of one
     * grid give 10 - 3 = 7. A null result set gives 0. The local variable first counts grid rows
     * and then holds the final count.
     */
    private long calculateQuestionCount(RealmResults<ModuleQuestionRealm> moduleQuestionRealmRealmResults) {
        long totalGridQuestionRows = 0L;
        if (moduleQuestionRealmRealmResults != null) {
            RealmResults<ModuleQuestionRealm> gridRows = moduleQuestionRealmRealmResults.where().isNotNull("parent").findAll();
            for (ModuleQuestionRealm questionRealm : gridRows) {
                if (isParentGrid(questionRealm)) {
                    totalGridQuestionRows++;
                }
            }
            // Rows counted above are removed from the full size of the result set, which still
            // includes the grid question itself.
            totalGridQuestionRows = moduleQuestionRealmRealmResults.size() - totalGridQuestionRows;
        }
        return totalGridQuestionRows;
    }

    /**
     * Looks the parent up by the stored parent id. When no question matches that id, or the parent
     * is not a grid type, the result is false.
     */
    private boolean isParentGrid(ModuleQuestionRealm questionRealm) {
        ModuleQuestionRealm parent = QueryHelper.getModuleQuestionRealm(realm, questionRealm.getParent());
        return parent != null && QuestionTypeUtil.typeGrid(parent.getQuestion_type());
    }

    /**
     * Builds one page per top-level question in the order QueryHelper returns them, attaches the
     * adapter, then jumps to the resume page. Every page gets this fragment as listener and the
     * same Realm and configuration, so all pages read and write through one shared Realm.
     */
    private void initPager() {
        openRealm();
        questionList = new ArrayList<>();

        List<Fragment> surveyFragmentList;

        ArrayList<ModuleQuestionRealm> temp = new ArrayList<>();
        RealmResults<ModuleQuestionRealm> moduleQuestionRealmRealmResults = QueryHelper.geModuletQuestionList(realm, surveyId);
        // The static page is added first and given room for one extra slot, so question pages
        // start at index 1.
        if (surveyStaticScreen) {
            if (moduleQuestionRealmRealmResults.size() > 0) {
                surveyFragmentList = new ArrayList<>(moduleQuestionRealmRealmResults.size() + 1);
            } else {
                surveyFragmentList = new ArrayList<>(1);
            }
            SurveyStaticScreenFragment surveyStaticScreenFragment = SurveyStaticScreenFragment.newInstance(surveyId);
            surveyStaticScreenFragment.setRealm(realm, realmConfiguration);
            surveyStaticScreenFragment.setListener(this);
            surveyFragmentList.add(surveyStaticScreenFragment);
        } else {
            surveyFragmentList = new ArrayList<>(moduleQuestionRealmRealmResults.size());
        }
        // The same visible-question total is passed to every page, for progress display.
        long totalQuestionCount = calculateQuestionCount(moduleQuestionRealmRealmResults);
        // Question pages are built only when the survey has questions and a response id exists.
        // Otherwise the pager holds at most the static page.
        if (moduleQuestionRealmRealmResults.size() > 0 && Validator.isValid(surveyTsyncId)) {
            for (ModuleQuestionRealm questionRealm : moduleQuestionRealmRealmResults) {
                long qId = questionRealm.getId();
                String questionType = questionRealm.getQuestion_type();
                // Grid rows get no page of their own. Only the questions that do are added to
                // temp, which getPageCount later uses to turn a question id into a page index.
                if (!isParentGrid(questionRealm)) {
                    temp.add(questionRealm);
                    // Types are tested in this order and the first match decides the page class. A
                    // type matching none of the checks gets no page.
                    if (QuestionTypeUtil.typeTextAll(questionType)) {
                        TextQuestionFragment textQuestionFragment = TextQuestionFragment
                                .newInstance(qId, questionType, totalQuestionCount, surveyTsyncId, editable);
                        textQuestionFragment.setListener(this);
                        textQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(textQuestionFragment);
                    } else if (QuestionTypeUtil.typeSingleSelect(questionType)) {
                        SingleSelectQuestionFragment selectionQuestionFragment = SingleSelectQuestionFragment
                                .newInstance(qId, totalQuestionCount, surveyTsyncId, editable);
                        selectionQuestionFragment.setListener(this);
                        selectionQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(selectionQuestionFragment);
                    } else if (QuestionTypeUtil.typeEditable(questionType)) {
                        EditableQuestionFragment editableQuestionFragment = EditableQuestionFragment.newInstance(qId, totalQuestionCount, surveyTsyncId, editable);
                        editableQuestionFragment.setListener(this);
                        editableQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(editableQuestionFragment);
                    } else if (QuestionTypeUtil.typeMultiSelect(questionType)) {
                        MultipleSelectQuestionFragment multipleSelectQuestionFragment = MultipleSelectQuestionFragment
                                .newInstance(qId, totalQuestionCount, surveyTsyncId, editable);
                        multipleSelectQuestionFragment.setListener(this);
                        multipleSelectQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(multipleSelectQuestionFragment);
                    } else if (QuestionTypeUtil.typeDate(questionType)) {
                        DateQuestionFragment dateQuestionFragment = DateQuestionFragment
                                .newInstance(qId, questionType, totalQuestionCount, surveyTsyncId, editable);
                        dateQuestionFragment.setListener(this);
                        dateQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(dateQuestionFragment);
                    } else if (QuestionTypeUtil.typeImage(questionType)) {
                        ImageQuestionFragment imageQuestionFragment = ImageQuestionFragment
                                .newInstance(qId, totalQuestionCount, surveyTsyncId, editable);
                        imageQuestionFragment.setListener(this);
                        imageQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(imageQuestionFragment);
                    }else if (QuestionTypeUtil.typeGrid(questionType)) {
                        GridQuestionFragment gridQuestionFragment = GridQuestionFragment
                                .newInstance(qId, totalQuestionCount, surveyTsyncId, editable);
                        gridQuestionFragment.setListener(this);
                        gridQuestionFragment.setRowItemListener(this);
                        gridQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(gridQuestionFragment);
                    }else if(QuestionTypeUtil.typeEditableMultiSelect(questionType)){
                        EditableMultiselectQuestionFragment editableMultiselectQuestionFragment
                                = EditableMultiselectQuestionFragment.newInstance(qId, totalQuestionCount, surveyTsyncId, editable);
                        editableMultiselectQuestionFragment.setListener(this);
                        editableMultiselectQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(editableMultiselectQuestionFragment);
                    }else if (QuestionTypeUtil.typeManyToManySelect(questionType)) {
                        // Many-to-many questions reuse the multiple-select page with a different
                        // view type and also receive the model map.
                        MultipleSelectQuestionFragment multipleSelectQuestionFragment = MultipleSelectQuestionFragment
                                .newInstance(qId, totalQuestionCount, surveyTsyncId, editable, SurveyConstant.ViewType.MANY_TO_MANY_SELECT.getType());
                        multipleSelectQuestionFragment.setListener(this);
                        multipleSelectQuestionFragment.setRealm(realm, realmConfiguration);
                        multipleSelectQuestionFragment.setModelMap(modelMap);
                        surveyFragmentList.add(multipleSelectQuestionFragment);
                    }  else if (QuestionTypeUtil.typeForeignKeySelect(questionType)) {
                        // Foreign-key questions likewise reuse the single-select page with their
                        // own view type and the model map.
                        SingleSelectQuestionFragment selectionQuestionFragment = SingleSelectQuestionFragment
                                .newInstance(qId, totalQuestionCount, surveyTsyncId, editable, SurveyConstant.ViewType.FOREIGN_KEY.getType());
                        selectionQuestionFragment.setListener(this);
                        selectionQuestionFragment.setRealm(realm, realmConfiguration);
                        selectionQuestionFragment.setModelMap(modelMap);
                        surveyFragmentList.add(selectionQuestionFragment);
                    }else if (QuestionTypeUtil.typeRating(questionType)) {
                        RatingQuestionFragment ratingQuestionFragment = RatingQuestionFragment
                                .newInstance(qId, questionType, totalQuestionCount, surveyTsyncId, editable);
                        ratingQuestionFragment.setListener(this);
                        ratingQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(ratingQuestionFragment);
                    } else if (QuestionTypeUtil.typeSignature(questionType)) {
                        SignatureQuestionFragment signatureQuestionFragment = SignatureQuestionFragment
                                .newInstance(qId, totalQuestionCount, surveyTsyncId, editable);
                        signatureQuestionFragment.setListener(this);
                        signatureQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(signatureQuestionFragment);
                    }else if (QuestionTypeUtil.typeYesNo(questionType)) {
                        AgreementQuestionFragment agreementQuestionFragment = AgreementQuestionFragment
                                .newInstance(qId, totalQuestionCount, surveyTsyncId, editable);
                        agreementQuestionFragment.setListener(this);
                        agreementQuestionFragment.setRealm(realm, realmConfiguration);
                        surveyFragmentList.add(agreementQuestionFragment);
                    }
                }
            }
        }
        // With no pages, no adapter is set. Later calls to surveyPagerAdapter in the click
        // handlers would then find it null.
        if (surveyFragmentList.size() > 0) {
            surveyPagerAdapter = new SurveyPagerAdapter(getChildFragmentManager(), surveyFragmentList);
            pager.setAdapter(surveyPagerAdapter);
            // Only page selection matters here. It lets the newly shown page refresh itself
            // through FragmentLifeCycle.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Print.e(this, "onPageScrolled position: " + position);
                }

                public void onPageSelected(int position) {
                    Print.e(this, "onPageSelected position: " + position);
                    handleCurrentFragment(position);
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        int current;
        // getPageCount returns an index into the question pages, or -1 when nothing is answered
        // yet. The static page adds one. For example, a last answer on the fourth question (index
        // 3) with the static page present opens page 4.
        current = getPageCount(moduleQuestionRealmRealmResults, temp);
        if (surveyStaticScreen)
            current++;

        // Index 0 needs no move, and -1 (no answers, no static page) leaves the pager on its first
        // page.
        if (current > 0) {
            pager.setCurrentItem(current);
        }
    }

    /**
     * Finds the list index of the question answered last, so the survey can resume there. It reads
     * the first individual response and the first image response that QueryHelper returns for this
     * response id.
     */
    private int getPageCount(RealmResults<ModuleQuestionRealm> moduleQuestionRealmRealmResults, List<ModuleQuestionRealm> tempList) {
        openRealm();
        RealmResults<ModuleIndividualResponseRealm> individualResponseRealm = QueryHelper.getIndividualResponse(realm, surveyTsyncId);
        RealmResults<ModuleImageResponseRealm> imageResponseRealms = QueryHelper.getImageResponse(realm, surveyTsyncId);
        long lastIndividualQuestionId = 0L;
        long lastImageQuestionId = 0L;

        if (individualResponseRealm.size() > 0) {
            lastIndividualQuestionId = individualResponseRealm.get(0).getQuestion();
            // An answer stored against a grid row is mapped to its grid question's id, since only
            // the grid has a page.
            for (ModuleQuestionRealm questionRealm : moduleQuestionRealmRealmResults) {
                if (lastIndividualQuestionId == questionRealm.getId() &&
                        questionRealm.getParent() != 0 && isParentGrid(questionRealm)) {
                    lastIndividualQuestionId = questionRealm.getParent();
                }
            }
        }

        if (imageResponseRealms.size() > 0) {
            lastImageQuestionId = imageResponseRealms.get(0).getQuestion();
        }

        // When both kinds of answers exist, the larger question id is taken as the resume point.
        long lastQuestionId = Math.max(lastIndividualQuestionId, lastImageQuestionId);

        // -1 means no answers at all. If answers exist but no listed question matches, the loop
        // runs to the end and the last index is returned.
        int index = -1;
        if (individualResponseRealm.size() > 0 || imageResponseRealms.size() > 0) {
            for (ModuleQuestionRealm questionRealm : tempList) {
                index = index + 1;
                if (lastQuestionId == questionRealm.getId()) {
                    break;
                }
            }
        }
        return index;
    }

    /**
     * init survey for creating survey response tsync id
     */
    private void initSurvey() {
        // Runs synchronously in one transaction, so surveyTsyncId is set before initPager reads
        // it.
        openRealm();
        // The lambda parameter shadows the field and is the transaction's Realm. A previously
        // started, incomplete response for this survey is resumed rather than duplicated.
        realm.executeTransaction(realm -> {
            ModuleSurveyResponseRealm individualResponseRealm = QueryHelper.getIncompleteModuleSurveyResponse(realm, surveyId);
            if (individualResponseRealm == null) {

                // New responses get a generated unique primary key, are marked as master and are
                // stamped with the true current time.
                individualResponseRealm = realm.createObject(ModuleSurveyResponseRealm.class,
                        UniqueIDGenerator.getInstance(mContext).getUniqueId());
                individualResponseRealm.setSurvey(surveyId);
                individualResponseRealm.setIs_master(true);
                individualResponseRealm.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
            }
            surveyTsyncId = individualResponseRealm.getTsync_id();
        });
    }

    private long getCurrentPage() {
        long currentFragment = 0L;

        if (QueryHelper.getModuleIndividualResponse(realm, surveyTsyncId) != null) {
            currentFragment = QueryHelper.getCurrentFragment(realm, surveyTsyncId);
        }
        return currentFragment;
    }

    /**
     * Also called from awake, so the title is restored whenever this fragment becomes active
     * again.
     */
    private void setTitleBar() {
        if (Validator.isValid(surveyName)) {
            setTitle(surveyName);
        } else {
            setTitle(getString(R.string.household_survey));
        }
    }

    /**
     * Calls onResumeFragment on the selected page when it implements FragmentLifeCycle.
     * Out-of-range positions and a missing adapter are ignored, and any exception is only logged
     * and reported, so paging never crashes here.
     */
    public void handleCurrentFragment(int position) {
        try {
            if (surveyPagerAdapter != null && surveyPagerAdapter.getCount() > position) {
                if (surveyPagerAdapter.getItem(position) instanceof FragmentLifeCycle) {
                    FragmentLifeCycle fragmentToShow = (FragmentLifeCycle) surveyPagerAdapter.getItem(position);
                    fragmentToShow.onResumeFragment();
                    previousPage = position;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private View bindView(int id) {
        return mView.findViewById(id);
    }

    /**
     * Location updates run only while the fragment is resumed. They are stopped here and restarted
     * in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
        if (fisLocation != null) {
            fisLocation.stop();
        }
    }

    private void startLocation() {
        // A new location source is created on every resume. The previous one was stopped in
        // onPause.
        fisLocation = LocationManager.getSmartLocationWithInterval(mContext, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocation();
    }

    /**
     * Cleanup happens only when the fragment is destroyed, not when its view is, which fits the
     * cached mView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Another instance may already have replaced the static context; only this fragment's own
        // activity reference is cleared.
        if (context == getActivity()) {
            context = null;
        }
        // Only a Realm opened by openRealm is closed; an injected one belongs to the caller.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void awake() {
        setTitleBar();
    }

    @Override
    public void hide() {

    }

    /**
     * A missing draft for this survey is treated as a version change. The saved response and its
     * individual answers are deleted in one transaction, the user is told, and the fragment
     * closes. Image responses and page trackers are not touched here.
     */
    @Override
    public void reload() {
        openRealm();
        if(isSurveyVersionUpdated(surveyId)){
            ModuleSurveyResponseRealm individualResponseRealm = QueryHelper.getModuleSurveyResponseRealm(realm,surveyId);
            if(individualResponseRealm != null) {
                RealmResults<ModuleIndividualResponseRealm> moduleIndividualResponseRealms = QueryHelper
                        .getModuleIndividualResponseList(realm, individualResponseRealm.getTsync_id());
                realm.beginTransaction();
                if(moduleIndividualResponseRealms.size() > 0) {
                    moduleIndividualResponseRealms.deleteAllFromRealm();
                }
                individualResponseRealm.deleteFromRealm();
                realm.commitTransaction();
                ToastMsg.getInstance(getActivity()).Show(getResources().getString(R.string.survey_version_update_text));
                goBack();
            }
        }
    }

    private boolean isSurveyVersionUpdated(Long surveyId) {
        return QueryHelper.getSurveyDraftRealm(realm,surveyId) == null;
    }
/*
Handle question navigation and cancel
 */

    @Override
    public void onClickLeft() {

        // Back navigation relies on the PageTrackerRealm written by setNextPager, so hidden
        // questions that were skipped forward are also skipped backward.
        openRealm();

        int currentItem = pager.getCurrentItem();
        try {
            hideKeyboard();
            // On the first page, the static layout just leaves. Otherwise this is the cancel path,
            // which offers to delete the response.
            if (currentItem == 0 && surveyStaticScreen) {
                goBack();
            } else if (currentItem == 0 && !surveyStaticScreen) {
                onClickCancel();
            } else {
                // Pages past index 0 are always question pages, so the cast holds even when page 0
                // is the static screen.
                SurveyQuestionFragment questionFragment = (SurveyQuestionFragment) surveyPagerAdapter.getItem(currentItem);
                long questionId = questionFragment.getFragmentQuestion();

                PageTrackerRealm pageTrack = QueryHelper.getPageTrackerRealm(realm, surveyTsyncId, questionId);

                // Returns to the page this question was reached from. Without a tracker entry, it
                // steps back one page.
                if (pageTrack != null && pageTrack.getPreviousPage() >= 0) {
                    pager.setCurrentItem(pageTrack.getPreviousPage());
                } else if (currentItem > 0) {
                    pager.setCurrentItem(currentItem - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void hideKeyboard() {
        if (getActivity() != null) {
            UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
        }
    }

    /**
     * Review mode ends by leaving. Editable mode hands the shared Realm and the stored last
     * fragment to the completion screen for this response.
     */
    public void completeSurvey() {
        if (editable) {
            DynamicCompletionFragment dynamicCompletionFragment = DynamicCompletionFragment.newInstance(surveyTsyncId);
            dynamicCompletionFragment.setRealm(realm, realmConfiguration);
            dynamicCompletionFragment.setLastFragment(fragmentNested);
            gotoFragment(dynamicCompletionFragment);
        } else {
            goBack();
        }
    }

    /**
     * Moves forward to the next page that should be shown. Dependent questions whose expression is
     * false lose their saved answers on the way. Reaching the end finishes the survey. Any
     * exception is only logged and reported.
     */
    @Override
    public void onClickRight() {
        try {
            openRealm();
            hideKeyboard();
            int currentItem = pager.getCurrentItem();
            // Index of the last page, including the static page when present.
            int totalQuestion = pager.getAdapter().getCount() - 1;
            // From the static intro page the first question page is always next, with no
            // dependency check.
            if (surveyStaticScreen && currentItem == 0 && pager.getAdapter().getCount() > 1) {
                pager.setCurrentItem(1);
            } else {
                // On the last page with a response, the survey is finished instead of paging
                // further.
                if (currentItem == totalQuestion && Validator.isValid(surveyTsyncId)) {
                    completeSurvey();
                } else {
                    SurveyQuestionFragment questionFragment = (SurveyQuestionFragment) surveyPagerAdapter.getItem(currentItem);
                    long previousQuestionId = questionFragment.getFragmentQuestion();
                    // For example, from page 2 with the last page at 5: if page 3 has a dependency
                    // expression that evaluates false, its answers are removed. If page 4 has no
                    // expression, setNextPager(4, 2, ...) shows it and records page 2 as its way
                    // back.
                    int i = currentItem;
                    // Move to the next visible question, dropping answers of skipped ones
                    while (i <= totalQuestion) {

                        // When every remaining page was skipped, the survey is finished from here.
                        if (i == totalQuestion) {
                            completeSurvey();
                            return;
                        }
                        i++;
                        SurveyQuestionFragment nextQuestion = (SurveyQuestionFragment) surveyPagerAdapter.getItem(i);
                        long questionId = nextQuestion.getFragmentQuestion();
                        openRealm();
                        String expression = null;
                        boolean visible = false;
                        // A question missing from Realm, or flagged not visible, is skipped
                        // without removing any answers.
                        ModuleQuestionRealm questionRealm = QueryHelper.getModuleQuestionRealm(realm, questionId);
                        if (questionRealm != null) {
                            expression = questionRealm.getDependency_string();
                            visible = questionRealm.isVisible();
                        }
                        if (visible) {
                            if (!Validator.isValid(expression)) {
                                setNextPager(i, currentItem, questionId, previousQuestionId);
                                return;
                            }
                            // Evaluates the dependency expression against the answers stored so
                            // far for this response.
                            Boolean itemVisible = SurveyValidationUtility.isQuestionVisible(realm, questionId, surveyTsyncId);
                            if (itemVisible) {
                                setNextPager(i, currentItem, questionId, previousQuestionId);
                                return;
                            }
                            // Answers to a question hidden by its dependency are deleted so they
                            // are not submitted. The loop then tries the next page.
                            removeSkippedResponse(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Safe to call repeatedly. It only opens a Realm when none is held or the held one is closed,
     * and it then marks it as owned. The module's default configuration is used when none was
     * injected.
     */
    private void openRealm() {
        if (realmConfiguration == null) {
            realmConfiguration = SurveyModuleConfig.configuration;
        }
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }

    /**
     * Deletes, in its own transaction, the stored individual answers of the question on the given
     * page for this response. Errors are logged and reported, and do not stop navigation.
     */
    private void removeSkippedResponse(int skip) {
        try {
            openRealm();
            SurveyQuestionFragment skippedFragment = (SurveyQuestionFragment) surveyPagerAdapter.getItem(skip);
            if (skippedFragment != null) {
                long skippedQuestionId = skippedFragment.getFragmentQuestion();
                RealmResults collection =
                        QueryHelper.getModuleIndividualBySkipQuestion(realm, surveyTsyncId, skippedQuestionId);
                if (collection != null && collection.size() > 0)
                    realm.executeTransaction(realm -> collection.deleteAllFromRealm());
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Records how a question was reached and then shows its page. The tracker is keyed by response
     * id and destination question, and existing entries are overwritten, so back navigation always
     * follows the latest forward path.
     */
    private void setNextPager(int pageToMove, int pageToStore,
                              long storedQuestion, long previousQuestion) {
        openRealm();
        // Nothing is stored or moved when leaving from the last page. onClickRight handles that
        // case with completeSurvey instead.
        if (pageToStore < surveyPagerAdapter.getCount() - 1) {
            try {
                realm.executeTransaction(realm -> {
                    PageTrackerRealm pageTrackerRealm = QueryHelper.getPageTrackerRealm(realm, surveyTsyncId, storedQuestion);
                    if (pageTrackerRealm == null) {
                        pageTrackerRealm = realm.createObject(PageTrackerRealm.class);
                        pageTrackerRealm.setQuestion(storedQuestion);
                        pageTrackerRealm.setParentTsyncId(surveyTsyncId);
                    }
                    pageTrackerRealm.setPreviousPage(pageToStore);
                    pageTrackerRealm.setPreviousQuestion(previousQuestion);
                });
            } catch (Exception e) {
                // A failed tracker write is only printed. The page still changes, and going back
                // then falls back to one page at a time.
                e.printStackTrace();
            }
            pager.setCurrentItem(pageToMove);
            previousPage = pageToStore;
        }
    }

    /**
     * Only editable, non-static sessions offer cancel. Elsewhere this does nothing.
     */
    @Override
    public void onClickCancel() {
        if (editable && !surveyStaticScreen) {
            alertDialog.showCommonDialog(getString(R.string.alert_title), getString(R.string.survey_cancel_alert), "",
                    "", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onClickGreen() {
                            openRealm();
                            // The confirming button deletes the whole response. The other button
                            // just leaves and keeps the answers for a later resume through
                            // initSurvey.
                            ModuleSurveyResponseRealm parentResponse = realm.where(ModuleSurveyResponseRealm.class)
                                    .equalTo("tsync_id", surveyTsyncId).findFirst();
                            if (parentResponse != null) {
                                try {
                                    // Answers, image responses with their photo records and the
                                    // parent response are deleted in one transaction, rolled back
                                    // on any exception. Local photo files are deleted as each
                                    // image response is processed.
                                    realm.beginTransaction();
                                    RealmResults<ModuleIndividualResponseRealm> responses = realm.where(ModuleIndividualResponseRealm.class)
                                            .equalTo("parent_tsync_id", parentResponse.getTsync_id()).findAll();
                                    if (responses.size() > 0) {
                                        responses.deleteAllFromRealm();
                                    }

                                    RealmResults<ModuleImageResponseRealm> images = realm.where(ModuleImageResponseRealm.class)
                                            .equalTo("parent_tsync_id", surveyTsyncId).findAll();
                                    if (images.size() > 0) {
                                        for (ModuleImageResponseRealm response : images) {
                                            if (response.getPhoto() != null) {
                                                if (Validator.isValid(response.getPhoto().getLocalFilePath())) {
                                                    FileIO.deleteFile(response.getPhoto().getLocalFilePath());
                                                }
                                                response.getPhoto().deleteFromRealm();
                                            }
                                            response.deleteFromRealm();
                                        }
                                    }

                                    parentResponse.deleteFromRealm();
                                    realm.commitTransaction();
                                } catch (Exception ex) {
                                    realm.cancelTransaction();
                                    ex.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                }
                            }
                            // The fragment is left whether or not a response was found or deleted.
                            goBack();
                        }

                        @Override
                        public void onClickWhite() {
                            goBack();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
    }

    /**
     * Returns false in every case.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onLocationUpdated(Location location) {
        // The latest fix is kept in memory and also saved through LocationManager for use
        // elsewhere.
        locationInfo = location;
        LocationManager.saveLatestLocation(mContext, location);
    }

    @Override
    public void onClickEdit(long questionId, int rowNumber) {
        // Grid rows are edited on a separate fragment that shares this Realm and response id. The
        // editable flag carries over, so review mode stays read-only there too.
        RowInputFragment rowInputFragment = RowInputFragment.newInstance(questionId, surveyTsyncId, rowNumber, editable);
        rowInputFragment.setRealm(realm, realmConfiguration);
        gotoFragment(rowInputFragment);
    }

    @Override
    public void onActive() {

    }
}
