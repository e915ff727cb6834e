/*
 * Shows one multiple-choice survey question whose answers are kept in Realm. Creating the view
 * opens or borrows a Realm, inflates the layout, wires the navigation buttons, then loads the
 * question text, section, progress and answer options, marking each option that already has a
 * stored response. Options come from ModuleAnswerRealm rows or, for the many-to-many view type,
 * from entries of another model found through the dynamic Realm schema. When the page is editable,
 * taps toggle options, and the arrows write selected options and delete unselected ones through
 * ResponseHandler before handing control to the listener. Every onResume reloads everything from
 * Realm.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.Model.AnswerDetail;
import com.dalrovex.survey.survey_module.adapters.MultipleSelectListAdapter;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.SurveyQuestionFragment;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.utils.DataFormatter;
import com.dalrovex.survey.survey_module.utils.ResponseHandler;
import com.dalrovex.survey.survey_module.utils.SurveyQueryHelper;
import com.dalrovex.survey.survey_module.utils.SurveyTextViewBuilder;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.survey.survey_module.widgets.ViewToolTip;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Per-question state comes from the fragment arguments and from Realm; answerDetailList is both
 * what the adapter renders and what the save step walks.
 */
public class MultipleSelectQuestionFragment extends SurveyQuestionFragment {
    private long quesOrder,totalQuestions;
    long sectionId;
    /**
     * Stays null until the instruction icon is tapped; the navigation handlers close it before
     * moving on.
     */
    private ViewToolTip.TooltipView viewTooltip;
    private String quesText, instructionText,progressText, totalQuesText, quesOrderText,alertMessage,quesCode,surveyTsyncId;
    /**
     * Boxed so it can stay null until initDataEnglish or checkMandatoryStatus reads it from the
     * question row.
     */
    private Boolean isRequired;
    /**
     * When false, no item click listener is attached, the arrows never write responses, and the
     * last question gets a finish button.
     */
    private boolean editable = true;

    NavigationItemClickListener listener;

private ImageButton rightArrow,leftArrow;
    LinearLayout arrowContainer;

    private ListView listAnswerSingle;

    private ImageView ivInstruction;
    private TextView tvQuestion, tvQuestionSection, tvProgress;
    private Button cancel;
    /*Language string to use for population data*/
    private String lang;
    private DialogManager alertDialog;
    private long questionId;



    private OnFragmentInteractionListener mListener;

    /**
     * Created in initCommonViewSelect, then cleared and refilled on every data load.
     */
    ArrayList<AnswerDetail> answerDetailList;
    private MultipleSelectListAdapter multipleSelectListAdapter;
    private TextView tvQuestionSelectText;
    long selectedAns;

    /**
     * ownsRealm is true only when openRealm created this instance, and it decides whether
     * onDestroy closes it.
     */
    Realm realm;
    private boolean ownsRealm;
    /**
     * Used only to query models by name for the many-to-many view type, and reopened on each list
     * load.
     */
    private DynamicRealm dynamicRealm;
    private RealmConfiguration realmConfiguration;
    /**
     * View type string from the arguments; comparing it with MANY_TO_MANY_SELECT picks where
     * options are read from and which ResponseHandler calls store them.
     */
    String type;
    /*Hold columnName-modelName mapping is if model name is not readable*/
    HashMap<String, String> modelMap;

    View mView;

    Context mContext;

    /**
     * Without an "editable" argument, onCreate reads the page as editable.
     */
    public static MultipleSelectQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId) {
        MultipleSelectQuestionFragment fragment = new MultipleSelectQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTsyncId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Same as the three-argument factory but stores an explicit editable flag.
     */
    public static MultipleSelectQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId,boolean editable) {
        MultipleSelectQuestionFragment fragment = new MultipleSelectQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putBoolean("editable", editable);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only factory that stores question_view_type; the other factories leave type to fall back
     * to an empty string in onCreate.
     */
    public static MultipleSelectQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId,boolean editable,String viewType) {
        MultipleSelectQuestionFragment fragment = new MultipleSelectQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putString("question_view_type", viewType);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keys are the last dotted segment of a question's related model name, and values are the
     * schema class name to query instead.
     */
    public HashMap<String, String> getModelMap() {
        return modelMap;
    }

    /**
     * Must be set before the list loads to change which model setEnglishListData queries.
     */
    public void setModelMap(HashMap<String, String> modelMap) {
        this.modelMap = modelMap;
    }

    /**
     * The listener may stay unset; every navigation handler checks it for null before calling it.
     */
    public void setListener(NavigationItemClickListener l){
        listener = l;
    }

    public MultipleSelectQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong("question_id");
            totalQuestions = getArguments().getLong("total_questions");
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            // The defaults keep editable true and type non-null when a factory did not store those
            // keys, which the later type.equals checks rely on.
            editable = getArguments().getBoolean("editable", true);
            type = getArguments().getString("question_view_type", "");
        }
        selectedAns = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getContext();
        // The order matters: the Realm must be open before initData queries it, and mView must be
        // inflated before setNavigationListener and initData look up views through bindView.
        openRealm();
        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        manageFragmentType(inflater, container);
        setNavigationListener();
        initData();
        return mView;
    }
    private void openRealm() {
        // Falls back to the module's default configuration only when setRealm supplied none.
        if (realmConfiguration == null)
            realmConfiguration = SurveyModuleConfig.configuration;
        // A borrowed Realm that has since been closed is replaced by a new one, and this fragment
        // then owns it.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }
    private void manageFragmentType(LayoutInflater inflater, ViewGroup container) {
            mView = inflater.inflate(R.layout.fragment_question_select, container, false);
            initViewMultiSelect();

    }
    /**
     * Call before onCreateView to share a caller's Realm; ownsRealm false keeps onDestroy from
     * closing it.
     */
    public void setRealm(Realm realm, RealmConfiguration configuration) {
        this.realm = realm;
        this.realmConfiguration = configuration;
        this.ownsRealm = false;
    }

    @Override
    public void setNavigationListener() {
        leftArrow = (ImageButton) bindView(R.id.form_back_button);
        rightArrow = (ImageButton) bindView(R.id.form_forward_button);
        cancel = (Button) bindView(R.id.btn_cancel);
        arrowContainer = (LinearLayout) bindView(R.id.right_arrow_container);

        // Going back saves without the required check, so a partial answer is kept when the user
        // moves to an earlier question.
        leftArrow.setOnClickListener(v -> {
            leftArrow.setEnabled(false);
            if(editable)
                saveDataListToRealm();
            leftArrow.setEnabled(true);
            SurveyUtilities.closeToolTipView(viewTooltip);
            if(listener!=null) {
                listener.onClickLeft();
            }
        });

        rightArrow.setOnClickListener(v -> {
            // The button is disabled during the check to block repeated taps. It is re-enabled
            // when the check fails or the page is read-only; after a successful save it stays
            // disabled until onResume enables it again.
            rightArrow.setEnabled(false);
            if(editable) {
                if (checkMandatoryStatus()) {
                    saveDataListToRealm();
                    SurveyUtilities.closeToolTipView(viewTooltip);
                    if(listener!=null) {
                        listener.onClickRight();
                    }
                }else{
                    rightArrow.setEnabled(true);
                }
            }else {
                rightArrow.setEnabled(true);
                if(listener!=null) {
                    listener.onClickRight();
                }
            }
        });

        cancel.setOnClickListener(v -> {
            if(listener!=null) {
                listener.onClickCancel();
            }
        });
    }

    /**
     * Reads isRequired from the question row if it is not loaded yet. Optional questions return
     * true. Required ones return true when at least one option is selected; otherwise they show
     * alertMessage and return false. Example: a required question with three unselected options
     * shows the alert and blocks the forward move.
     */
    private boolean checkMandatoryStatus() {
        openRealm();
        boolean match = false;
        if (isRequired == null) {
            ModuleQuestionRealm qmr = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();

            if (qmr != null) {
                isRequired = qmr.getIs_required();
            }
        }
        if (isRequired) {
            for (AnswerDetail a : answerDetailList) {
                if (a.isSelected()) {
                    match = true;
                    break;
                } else
                    match = false;
            }
            if (!match) {
                alertDialog.showSimpleAlert(getString(R.string.alert_title), alertMessage, null);
            }
            return match;
        } else
            return true;
    }

    /**
     * Walks every option so stored responses mirror the current selection state. Example: with A
     * selected and B not, A is saved and any response for B is deleted. Returns whether any option
     * was selected.
     */
    private boolean saveDataListToRealm() {
        boolean nullChk = false;
        for (AnswerDetail answerDetail : answerDetailList) {
            if (answerDetail.isSelected()) {
                nullChk = true;
                // Many-to-many responses also carry the option text and the view type.
                if(type.equals(SurveyConstant.ViewType.MANY_TO_MANY_SELECT.getType()))
                    ResponseHandler.saveRelationalSelectResponse(mContext, surveyTsyncId, questionId, answerDetail.getAnswerId(),
                        answerDetail.getText(), true, realm, realmConfiguration, type);
                else
                    ResponseHandler.saveSelectResponse(mContext, surveyTsyncId, questionId, answerDetail.getAnswerId(), true, realm, realmConfiguration);
            } else {
                if(type.equals(SurveyConstant.ViewType.MANY_TO_MANY_SELECT.getType()))
                    ResponseHandler.deleteRelationalResponse(mContext, surveyTsyncId, questionId, answerDetail.getAnswerId());
                else
                    ResponseHandler.deleteResponse(mContext, surveyTsyncId, questionId, answerDetail.getAnswerId());
            }
        }
        return nullChk;
    }

    private void initInstructionView() {
        ivInstruction = (ImageView) bindView(R.id.iv_instruction);
        // A new tooltip is built on each tap. It hides only when tapped or when a navigation
        // handler closes it.
        ivInstruction.setOnClickListener(view -> {
            viewTooltip = ViewToolTip.on(ivInstruction)
                    .position(ViewToolTip.Position.BOTTOM)
                    .arrowSourceMargin(0)
                    .arrowTargetMargin(0)
                    .text(instructionText)
                    .clickToHide(true)
                    .autoHide(false, 0)
                    .withLifeCycleOwner(this)
                    .animation(new ViewToolTip.FadeTooltipAnimation(250))
                    .onDisplay(view1 -> Log.d("ViewToolTip", "onDisplay"))
                    .onHide(view1 -> Log.d("ViewToolTip", "onHide"))
                    .show();
        });
    }

    private void initCommonViewSelect() {
        initInstructionView();
        tvQuestionSection = (TextView) bindView(R.id.tv_section_text);
        tvQuestion = (TextView) bindView(R.id.tv_parent_select);
        tvProgress = (TextView) bindView(R.id.tv_survey_progress);
        listAnswerSingle = (ListView) bindView(R.id.list_select_questions);
        tvQuestionSelectText = (TextView) bindView(R.id.tv_ques_selection_title);
        // The list must exist before initViewMultiSelect hands it to the adapter.
        answerDetailList = new ArrayList<>();
    }

    private void initViewMultiSelect() {
        initCommonViewSelect();
        // The adapter receives the same list object that populateList later fills.
        multipleSelectListAdapter = new MultipleSelectListAdapter(mContext, 0, answerDetailList);
        listAnswerSingle.setAdapter(multipleSelectListAdapter);
        multipleSelectListAdapter.notifyDataSetChanged();
        tvQuestionSelectText.setText(String.format(Locale.getDefault(), "%s", getString(R.string.multiple_type)));
        if (editable) {

            // Attached only when editable, so a read-only page ignores taps. Each tap flips the
            // option's selected flag, and updateChild refreshes that row.
            listAnswerSingle.setOnItemClickListener((parent, view, position, id) -> {
                AnswerDetail answerDetail = (AnswerDetail) parent.getItemAtPosition(position);
                if (answerDetail.isSelected())
                    answerDetail.setSelected(false);
                else {
                    answerDetail.setSelected(true);
                }
                multipleSelectListAdapter.updateChild(position, answerDetail);
            });
        }
    }
    /**
     * Works only after manageFragmentType has set mView.
     */
    private View bindView(int viewId){
        return mView.findViewById(viewId);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Marks the option selected when a stored response matches it, then always appends it to the
     * list. Many-to-many options match on object_id, and other options match on the answer id
     * among rows that are not soft-deleted.
     */
    private void populateList(AnswerDetail detail) {
        openRealm();
        ModuleIndividualResponseRealm individualResponseRealm;
        if(type.equals(SurveyConstant.ViewType.MANY_TO_MANY_SELECT.getType())) {
            individualResponseRealm = realm.where(ModuleIndividualResponseRealm.class)
                    .equalTo("parent_tsync_id", surveyTsyncId)
                    .equalTo("question", questionId)
                    .equalTo("object_id", detail.getAnswerId())
                    .findFirst();
        }else {
            individualResponseRealm = realm.where(ModuleIndividualResponseRealm.class)
                    .equalTo("parent_tsync_id", surveyTsyncId)
                    .equalTo("question", questionId)
                    .equalTo("answer", detail.getAnswerId())
                    .equalTo("softDeleted", 0)
                    .findFirst();
        }
        if (individualResponseRealm != null)
            detail.setSelected(true);
        answerDetailList.add(detail);
    }

    private void setEnglishListData() {
        // Any dynamic Realm left from an earlier load is closed before a new one is opened,
        // because each onResume calls this again.
        openRealm();
        if (dynamicRealm != null && !dynamicRealm.isClosed())
            dynamicRealm.close();
        dynamicRealm = DynamicRealm.getInstance(realmConfiguration);
        // Clearing first keeps repeated loads from duplicating options.
        answerDetailList.clear();
        if(type.equals(SurveyConstant.ViewType.MANY_TO_MANY_SELECT.getType())){
            ModuleQuestionRealm qmr = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();
            if(qmr!=null){
                String modelName;
                // Splits on a literal dot and keeps the last segment, so "app.models.Crop" becomes
                // "Crop", which modelMap can then rename.
                String[] modelNameTokens = qmr.getRelated_model_name().split("\\.");
                modelName = modelNameTokens.length>0?modelNameTokens[modelNameTokens.length-1]:null;
                /*Check and assign actual model class name from the incoming model name*/
                if (Validator.isValid(modelName)) {
                    if (modelMap != null && Validator.isValid(modelMap.get(modelName))) {
                        modelName = modelMap.get(modelName);
                    }
                }
                if(Validator.isValid(modelName)) {
                    // The query runs only when the schema has the model and the model has the
                    // question's filter attribute; otherwise the question shows no options.
                    if (realm.getSchema().contains(modelName)) {
                        if (realm.getSchema().get(modelName).hasField(qmr.getFilter_attribute())) {
                            RealmResults<DynamicRealmObject> modelEntries = dynamicRealm.where(modelName)
                                    .equalTo(qmr.getFilter_attribute(), qmr.getFilter_value())
                                    .findAll();
                            for (DynamicRealmObject modelEntry : modelEntries) {
                                AnswerDetail answerDetail = null;
                                // Entries lacking either a name or an id field are skipped; a null
                                // name becomes empty text, and order is set to 0.
                                if (modelEntry.hasField("name") && modelEntry.hasField("id")) {
                                    answerDetail = new AnswerDetail(modelEntry.getLong("id"), qmr.getId(),
                                            qmr.getQuestion_type(), modelEntry.getString("name") != null ? modelEntry.getString("name") : "", 0);
                                }
                                if (answerDetail != null)
                                    populateList(answerDetail);
                            }
                        }
                    }
                }
            }
        }else {
            // Regular options are the question's rows that are not soft-deleted, sorted by their
            // order field.
            RealmResults<ModuleAnswerRealm> multipleRealm = realm.where(ModuleAnswerRealm.class)
                    .equalTo("question", questionId)
                    .equalTo("softDeleted", 0)
                    .findAll().sort("order");
            if (multipleRealm.size() > 0) {
                for (ModuleAnswerRealm answer : multipleRealm) {
                    String answerText = SurveyUtil.getTranslatedMenuLabel(mContext,answer.getText(),answer.getTranslated_text(),"");
                    AnswerDetail detail = new AnswerDetail(answer.getId(), answer.getQuestion(), answer.getAnswer_type(), answerText, answer.getOrder());
                    populateList(detail);
                }
            }
        }
        updateListData();
    }

    /**
     * When no options were found, the adapter is not given new data.
     */
    private void updateListData() {
        if (answerDetailList.size() > 0) {
            multipleSelectListAdapter.updateData(answerDetailList);
            multipleSelectListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: order 3 of 10 questions produces the text "3/10".
     */
    @Override
    public void setProgressView(long questionOrder) {
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(questionOrder);
        progressText = quesOrderText + "/" + totalQuesText;
        if (Validator.isValid(progressText)) {
            tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
        }
    }

    /**
     * Looks up the question by id alone, without the soft-delete filter used elsewhere. If no row
     * matches, nothing on the page is updated.
     */
    private void initDataEnglish() {
        openRealm();
        ModuleQuestionRealm qmr = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .findFirst();
        if (qmr != null) {
            quesOrder = qmr.getOrder();
            quesCode = qmr.getQuestion_code();
            quesText = SurveyUtil.getTranslatedMenuLabel(mContext,qmr.getText(),qmr.getTranslated_text(),"");

            sectionId = qmr.getSection();
            instructionText = SurveyUtil.getTranslatedLabel(getContext(), qmr.getInstruction(),qmr.getTranslated_instruction());
            // The instruction icon appears only when there is instruction text to show in the
            // tooltip.
            if (Validator.isValid(instructionText)) {
                ivInstruction.setVisibility(View.VISIBLE);
            } else {
                ivInstruction.setVisibility(View.GONE);
            }
            // The question's constraint message takes priority; otherwise a generic "select an
            // answer" string is used.
            if (Validator.isValid(qmr.getConstraint_message())) {
                alertMessage = qmr.getConstraint_message();
            } else {
                alertMessage = getString(R.string.alert_required_select);
            }
            // Refreshing isRequired here means checkMandatoryStatus normally finds it already set.
            isRequired = qmr.getIs_required();
            setProgressView(quesOrder);

            // The label is the question code and text joined with a space; a null code is replaced
            // by an empty string.
            SurveyTextViewBuilder.newBuilder().setTextView(tvQuestion)
                    .setTextSize((int)getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.black))
                    .setQuestionViewValue(DataFormatter.appendDataWithSpace(quesCode != null ? quesCode : "", quesText))
                    .build();

            SurveyTextViewBuilder.newBuilder().setTextView(tvQuestionSection)
                    .setTextSize((int)getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.app_theme_color))
                    .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(mContext, realm, sectionId, lang, realmConfiguration))
                    .build();

            setEnglishListData();

            // This runs only after the options are loaded.
            manageButtons(quesOrder);
        }
    }

    @Override
    public void initData() {
        // The language comes from the default shared preferences key "LANG" and falls back to
        // "en".
        lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG","en");
        // Exceptions are caught and printed, so a failed load leaves the page partly filled
        // instead of crashing.
        try {
            initDataEnglish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manageButtons(long arg1) {
        // Only on the last question, with order equal to the total, and only when read-only: the
        // forward arrow is hidden and a finish button calls the listener's right action. An
        // editable last question keeps its arrow.
        if (arg1 == totalQuestions) {
            if (!editable) {
                rightArrow.setVisibility(View.GONE);
                Button submit = mView.findViewById(R.id.btn_submit);
                submit.setVisibility(View.VISIBLE);
                submit.setText(getString(R.string.finish));
                submit.setOnClickListener(v -> listener.onClickRight());
            }
        }
    }

    @Override
    public long getFragmentQuestion() {
        // Before onCreate has copied the id, it is read straight from the arguments.
        if (questionId == 0 && getArguments() != null) {
            return getArguments().getLong("question_id");
        } else
            return questionId;
    }

    @Override
    public void manageKeyboard() {
        if (getActivity() != null) {
            UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible while already resumed, onResume is called directly so data
        // reloads and the forward arrow is enabled again.
        if (isVisibleToUser) {
            if (this.isResumed()) {
                onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up responses saved by other pages; the arrow is enabled
        // only while the page is visible.
        initData();
        if (!getUserVisibleHint())
            return;
        if (rightArrow != null)
            rightArrow.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dynamic Realm is always closed, while the main Realm is closed only if this fragment
        // opened it.
        if (dynamicRealm != null && !dynamicRealm.isClosed())
            dynamicRealm.close();
        dynamicRealm = null;
        if (ownsRealm && realm != null && !realm.isClosed())
            realm.close();
        ownsRealm = false;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onPauseFragment() {
        // Hides the keyboard for whatever view currently has focus in the activity window.
        UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }

    @Override
    public void saveAnswer() {

    }

    @Override
    public void initView() {

    }
}
