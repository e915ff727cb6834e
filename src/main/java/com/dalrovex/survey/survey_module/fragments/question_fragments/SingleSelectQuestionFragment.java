/*
 * Shows one single-choice survey question in a fragment, loads its answer options from Realm and
 * writes the chosen option back as the survey response. onCreate reads the question, survey and
 * mode arguments. onCreateView opens Realm, inflates and binds the views, wires the navigation
 * buttons and then calls initData, which loads the question text, options and any saved answer.
 * Options come either from the question's own answer rows or, for the foreign-key type, from
 * records of a related model read through a DynamicRealm. The forward arrow checks the required
 * status and the validity rules before saving and notifying the host listener, and onDestroy
 * closes whichever Realm instances this fragment opened.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.Model.AnswerDetail;
import com.dalrovex.survey.survey_module.adapters.SingleSelectListAdapter;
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
import com.dalrovex.utilities.SingleClickListener;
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

public class SingleSelectQuestionFragment extends SurveyQuestionFragment {

    /**
     * Bundle keys shared by the newInstance factories and onCreate; each factory writes a subset
     * of them.
     */
    private static final String ARG_QUESTION_ID = "question_id";
    private static final String ARG_TOTAL_QUESTIONS = "total_questions";
    private static final String ARG_FK_DATA = "foreign_key_type";
    private static final String ARG_SURVEY_ID = "survey_tsync_id";
    private static final String ARG_EDIT = "editable";
    /**
     * Options shown in the list; the adapter, the save step and both checks all read the
     * isSelected flag on these entries.
     */
    ArrayList<AnswerDetail> answerDetailList;
    View mView;
    Context mContext;
    private Button cancel;
    private ImageView ivInstruction;
    private ImageButton leftArrow;
    private ImageButton rightArrow;
    private ListView listAnswerSingle;
    private TextView tvQuestion;
    private TextView tvQuestionSection;
    private TextView tvProgress;
    private TextView tvQuestionSelectText;
    private long questionId;
    private long totalQuestions;
    private String surveyTsyncId;
    long sectionId;
    private long quesOrder;
    private String quesCode;
    private String alertMsg;
    private String instructionText;
    private String quesText;
    private String quesOrderText;
    private String totalQuesText;
    private String progressText;
    /**
     * Boxed so that null means the question row has not been read yet; checkMandatoryStatus loads
     * it lazily in that case.
     */
    private Boolean isRequired;
    LinearLayout arrowContainer;
    private SingleSelectListAdapter singleSelectListAdapter;
    private OnFragmentInteractionListener mListener;
    private DynamicRealm dynamicRealm;
    Realm realm;
    /**
     * True only when openRealm created the Realm, so onDestroy closes it; false after setRealm, so
     * a Realm passed in by the host is left for the host to close.
     */
    private boolean ownsRealm;
    private RealmConfiguration realmConfiguration;
    private DialogManager alertDialog;
    /**
     * Language read from shared preferences in initData and passed on to the section text query.
     */
    private String lang;
    /**
     * View type taken from ARG_FK_DATA; it equals the foreign-key type only when the host passed
     * that value, and it decides where options come from and how responses are saved and matched.
     */
    private String type;

    ViewToolTip.TooltipView viewTooltip;

    /**
     * Stays true unless an ARG_EDIT of false is supplied; false turns the screen read-only, with
     * no item clicks and no saving.
     */
    private boolean editable = true;
    NavigationItemClickListener listener;

    /**
     * Optional map from a related model's short name to the Realm schema name actually used; it is
     * consulted in setEnglishListData before the schema lookup.
     */
    HashMap<String, String> modelMap;

    public HashMap<String, String> getModelMap() {
        return modelMap;
    }

    public void setModelMap(HashMap<String, String> modelMap) {
        this.modelMap = modelMap;
    }

    public void setListener(NavigationItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Answer id of the current choice, with -1 set in onCreate meaning nothing chosen; it is
     * updated by item clicks and by setSingleSelectData.
     */
    long selectedAns;

    public SingleSelectQuestionFragment() {
        // Required empty public constructor
    }

    public static SingleSelectQuestionFragment newInstance(long questionsId, long totalQues, String surveyTsyncId) {
        SingleSelectQuestionFragment fragment = new SingleSelectQuestionFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_QUESTION_ID, questionsId);
        args.putLong(ARG_TOTAL_QUESTIONS, totalQues);
        args.putString(ARG_SURVEY_ID, surveyTsyncId);
        fragment.setArguments(args);
        return fragment;
    }

    public static SingleSelectQuestionFragment newInstance(long questionsId, long totalQues, String surveyTsyncId, boolean edit) {
        SingleSelectQuestionFragment fragment = new SingleSelectQuestionFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_QUESTION_ID, questionsId);
        args.putLong(ARG_TOTAL_QUESTIONS, totalQues);
        args.putString(ARG_SURVEY_ID, surveyTsyncId);
        args.putBoolean(ARG_EDIT, edit);
        fragment.setArguments(args);
        return fragment;
    }

    public static SingleSelectQuestionFragment newInstance(long questionsId, long totalQues, String surveyTsyncId, boolean edit, String foreignKeyData) {
        SingleSelectQuestionFragment fragment = new SingleSelectQuestionFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_QUESTION_ID, questionsId);
        args.putLong(ARG_TOTAL_QUESTIONS, totalQues);
        args.putString(ARG_SURVEY_ID, surveyTsyncId);
        args.putString(ARG_FK_DATA, foreignKeyData);
        args.putBoolean(ARG_EDIT, edit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong(ARG_QUESTION_ID);
            totalQuestions = getArguments().getLong(ARG_TOTAL_QUESTIONS);
            surveyTsyncId = getArguments().getString(ARG_SURVEY_ID);
            // The three-argument newInstance never puts ARG_EDIT, so an absent key reads as
            // editable.
            editable = getArguments().getBoolean(ARG_EDIT, true);
            type = getArguments().getString(ARG_FK_DATA, "");
        }
        // Each new instance starts with no choice; a stored response is applied later from Realm
        // when the list loads.
        selectedAns = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getContext();
        // The order matters: Realm must be open before initData queries it, and mView must be
        // inflated by manageFragmentType before setNavigationListener and initData bind views from
        // it.
        openRealm();
        alertDialog = DialogManager.createAlert(this.getActivity().getSupportFragmentManager());
        manageFragmentType(inflater, container);
        setNavigationListener();
        initData();
        return mView;
    }

    private void openRealm() {
        // A configuration injected through setRealm is kept; otherwise the module's shared
        // configuration is used.
        if (realmConfiguration == null) {
            realmConfiguration = SurveyModuleConfig.configuration;
        }
        // A Realm passed in through setRealm is reused while it is open; once it is closed a new
        // instance is opened and this fragment becomes its owner.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }

    private void manageFragmentType(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_question_select, container, false);
        initViewSingleSelect();
    }

    /**
     * Lets the host share its Realm; this fragment will not close it, and it must be called before
     * onCreateView for openRealm to reuse it.
     */
    public void setRealm(Realm realm, RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.ownsRealm = false;
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * Returns true when the question is optional; when it is required it returns true only if some
     * entry in answerDetailList is selected, and otherwise it shows the stored alert message and
     * returns false.
     */
    private boolean checkMandatoryStatus() {
        openRealm();
        if (isRequired == null) {
            ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();
            if (question != null) {
                isRequired = question.getIs_required();
            }
        }
        if (!isRequired)
            return true;

        boolean isSelected = false;
        for (AnswerDetail detail : answerDetailList) {
            if (detail.isSelected()) {
                isSelected = true;
                break;
            }
        }

        if (!isSelected) {
            alertDialog.showSimpleAlert(getString(R.string.alert_title), alertMsg, null);
        }

        return isSelected;
    }

    /**
     * Takes the text of the selected entry, or null when none is selected, and asks
     * SurveyUtilities.isValidAnswer to check it against the question's rules.
     */
    private boolean validate() {
        openRealm();
        String value = null;

        // The loop does not stop at the first match, so if several entries were flagged the last
        // one's text is checked.
        for (AnswerDetail detail : answerDetailList) {
            if (detail.isSelected()) {
                value = detail.getText();
            }
        }

        if (SurveyUtilities.isValidAnswer(realm, mContext, questionId, surveyTsyncId, value, realmConfiguration))
            return true;

        // The message falls back in steps: the generic alert; then, if initDataEnglish has not set
        // alertMsg, the question's constraint message from Realm; otherwise alertMsg itself when
        // it is valid. For example, with alertMsg null and a constraint message of "Pick one",
        // "Pick one" is shown.
        String alertMessage = getString(R.string.alert_generic);

        if (alertMsg == null) {
            ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();
            if (question != null) {
                if (Validator.isValid(question.getConstraint_message())) {
                    alertMessage = question.getConstraint_message();
                }
            }
        } else {
            if (Validator.isValid(alertMsg))
                alertMessage = alertMsg;
        }

        alertDialog.showSimpleAlert(getString(R.string.alert_title), alertMessage, null);
        return false;
    }

    @Override
    public void setNavigationListener() {
        leftArrow = (ImageButton) bindView(R.id.form_back_button);
        rightArrow = (ImageButton) bindView(R.id.form_forward_button);
        cancel = (Button) bindView(R.id.btn_cancel);
        arrowContainer = (LinearLayout) bindView(R.id.right_arrow_container);
        // The forward arrow starts disabled and is enabled by onResume once the page is visible to
        // the user, so it cannot be tapped before the data is loaded.
        rightArrow.setEnabled(false);

        leftArrow.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Going back saves the current choice without the required or validity checks, so
                // a partial answer is kept when the user goes back.
                leftArrow.setEnabled(false);
                if (editable) {
                    saveDataListToRealm();
                }
                leftArrow.setEnabled(true);
                SurveyUtilities.closeToolTipView(viewTooltip);
                if (listener != null)
                    listener.onClickLeft();
            }
        });

        rightArrow.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Disabled during the check so a second tap cannot save twice; each failed check
                // enables it again, while a success leaves it disabled until the next onResume.
                rightArrow.setEnabled(false);
                if (editable) {
                    if (checkMandatoryStatus()) {
                        if (validate()) {
                            saveDataListToRealm();
                            SurveyUtilities.closeToolTipView(viewTooltip);
                            if (listener != null)
                                listener.onClickRight();
                        } else {
                            rightArrow.setEnabled(true);
                        }
                    } else {
                        rightArrow.setEnabled(true);
                    }
                } else {
                    // In read-only mode nothing is checked or saved; the listener is only told to
                    // move forward.
                    rightArrow.setEnabled(true);
                    if (listener != null)
                        listener.onClickRight();
                }
            }
        });

        cancel.setOnClickListener(v -> {
            if (listener != null)
                listener.onClickCancel();
        });
    }

    /**
     * Saves every selected entry through ResponseHandler; foreign-key questions also pass the
     * option text and the type, since their answer id is a related record id. It returns whether
     * any entry was selected.
     */
    private boolean saveDataListToRealm() {
        boolean hasValue = false;
        for (AnswerDetail detail : answerDetailList) {
            if (detail.isSelected()) {
                hasValue = true;
                if (type.equals(SurveyConstant.ViewType.FOREIGN_KEY.getType())) {
                    ResponseHandler.saveRelationalSelectResponse(mContext, surveyTsyncId, questionId, detail.getAnswerId(), detail.getText(), false, realm, realmConfiguration, type);
                } else{
                    ResponseHandler.saveSelectResponse(mContext, surveyTsyncId, questionId, detail.getAnswerId(), false, realm, realmConfiguration);
                }
            }
        }
        return hasValue;
    }

    private void initCommonViewSelect() {
        initInstructionView();
        tvQuestionSection = (TextView) bindView(R.id.tv_section_text);
        tvQuestion = (TextView) bindView(R.id.tv_parent_select);
        tvProgress = (TextView) bindView(R.id.tv_survey_progress);
        listAnswerSingle = (ListView) bindView(R.id.list_select_questions);
        tvQuestionSelectText = (TextView) bindView(R.id.tv_ques_selection_title);
        // A fresh list is created here; the adapter built in initViewSingleSelect keeps a
        // reference to this same list instance.
        answerDetailList = new ArrayList<>();
    }

    private void initInstructionView() {
        ivInstruction = (ImageView) bindView(R.id.iv_instruction);
        // Each tap builds a new tooltip showing instructionText below the icon, hidden by tapping
        // it rather than by a timer; the reference is kept so the navigation buttons can close it.
        ivInstruction.setOnClickListener(v -> {
            viewTooltip = ViewToolTip.on(ivInstruction)
                    .position(ViewToolTip.Position.BOTTOM)
                    .arrowSourceMargin(0)
                    .arrowTargetMargin(0)
                    .text(instructionText)
                    .clickToHide(true)
                    .autoHide(false, 0)
                    .withLifeCycleOwner(this)
                    .animation(new ViewToolTip.FadeTooltipAnimation(250))
                    .onDisplay(v1 -> {
                        Log.d("ViewToolTip", "onDisplay");
                    })
                    .onHide(v1 -> {
                        Log.d("ViewToolTip", "onHide");
                    })
                    .show();
        });
    }

    private void initViewSingleSelect() {
        initCommonViewSelect();
        singleSelectListAdapter = new SingleSelectListAdapter(mContext, 0, answerDetailList);
        listAnswerSingle.setAdapter(singleSelectListAdapter);
        String singleText = String.format(Locale.getDefault(), "%s", getString(R.string.single_type));
        tvQuestionSelectText.setText(singleText);
        // The click handler is attached only in editable mode, so a read-only page shows the
        // stored choice but cannot change it.
        if (editable) {
            listAnswerSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AnswerDetail clickedItem;
                    // The tapped row becomes the adapter's selection and its entry is flagged;
                    // every other entry with a different answer id is cleared, which keeps at most
                    // one entry selected before the list is pushed to the adapter again.
                    singleSelectListAdapter.setSelectionId(position);
                    clickedItem = singleSelectListAdapter.getItem(position);
                    if (clickedItem != null) {
                        selectedAns = clickedItem.getAnswerId();
                        clickedItem.setSelected(true);
                    }
                    for (AnswerDetail detail : answerDetailList) {
                        if (clickedItem.getAnswerId() != detail.getAnswerId()) {
                            detail.setSelected(false);
                        }
                    }
                    singleSelectListAdapter.updateData(answerDetailList);
                }
            });
        }
    }

    private View bindView(int id) {
        return mView.findViewById(id);
    }

    /**
     * Callback for passing interactions in this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Forwards a Uri to mListener only when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Marks the option as selected when the saved response for this survey and question matches
     * it, then appends it. Foreign-key options are matched on the response's object id; other
     * options are matched on its answer id, and only when that id is positive.
     */
    private void populateList(AnswerDetail answer){
        openRealm();
        ModuleIndividualResponseRealm moduleIndividualResponseDb =
                realm.where(ModuleIndividualResponseRealm.class)
                        .equalTo("parent_tsync_id", surveyTsyncId)
                        .equalTo("question", questionId)
                        .equalTo("softDeleted", 0)
                        .findFirst();

        if (type.equals(SurveyConstant.ViewType.FOREIGN_KEY.getType())){
            if (moduleIndividualResponseDb != null && moduleIndividualResponseDb.getObject_id() == answer.getAnswerId()) {
                answer.setSelected(true);
            }
        } else{
            if (moduleIndividualResponseDb != null && moduleIndividualResponseDb.getAnswer() > 0) {
                if (moduleIndividualResponseDb.getAnswer() == answer.getAnswerId())
                    answer.setSelected(true);
            }
        }

        answerDetailList.add(answer);
    }

    private void setEnglishListData() {
        openRealm();
        // The DynamicRealm is opened on the same configuration because related models are read by
        // schema name at runtime; onDestroy closes it.
        if (dynamicRealm == null || dynamicRealm.isClosed()) {
            dynamicRealm = DynamicRealm.getInstance(realmConfiguration);
        }

        RealmResults<ModuleAnswerRealm> results =
                realm.where(ModuleAnswerRealm.class)
                        .equalTo("question", questionId)
                        .equalTo("softDeleted", 0)
                        .findAll()
                        .sort("order");

        // Cleared before refilling because initData runs from both onCreateView and onResume;
        // without this each resume would append the options again.
        answerDetailList.clear();

        if (type.equals(SurveyConstant.ViewType.FOREIGN_KEY.getType())) {

            ModuleQuestionRealm questionDb = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();

            if (questionDb != null) {
                // Only the last dotted segment of the related model name is kept; for example
                // "app.models.District" gives "District", which modelMap may then rename.
                String[] data = questionDb.getRelated_model_name().split("\\.");

                String modelName = data.length > 0 ? data[data.length - 1] : null;

                if (Validator.isValid(modelName)){
                    if (modelMap != null && Validator.isValid(modelMap.get(modelName))){
                        modelName =   modelMap.get(modelName);
                    }
                }

                // Options are loaded only if the schema has the model and the model has the
                // question's filter attribute; otherwise the list stays empty and nothing is
                // shown.
                if (Validator.isValid(modelName) &&
                        realm.getSchema().contains(modelName) &&
                        realm.getSchema().get(modelName).hasField(questionDb.getFilter_attribute())) {

                    // Answers come from the related model, filtered by the question's filter attribute
                    RealmResults<DynamicRealmObject> dynamicRealmObjects = dynamicRealm.where(modelName)
                            .equalTo(questionDb.getFilter_attribute(),questionDb.getFilter_value()).findAll();

                    AnswerDetail detail = null;

                    for (DynamicRealmObject object : dynamicRealmObjects) {

                        // Records without both a name and an id field are skipped; a null name
                        // becomes an empty label and the order is set to 0.
                        if (object.hasField("name") && object.hasField("id")) {
                            detail = new AnswerDetail(object.getLong("id"),
                                    questionDb.getId(), questionDb.getQuestion_type(),
                                    object.getString("name") != null ? object.getString("name") : "",0L);
                            populateList(detail);
                        }
                    }
                }
            }

        } else {

            if (results.size() > 0) {
                for (ModuleAnswerRealm answerDb : results) {
                    // The label is the translated text when SurveyUtil provides one for the
                    // current locale, and the options keep the Realm sort on "order".
                    String text = SurveyUtil.getTranslatedMenuLabel(mContext, answerDb.getText(), answerDb.getTranslated_text(), "");

                    AnswerDetail answer = new AnswerDetail(answerDb.getId(), answerDb.getQuestion(),
                            answerDb.getAnswer_type(), text,answerDb.getOrder());

                    populateList(answer);
                }
            }
        }

        updateListData();
    }

    private void updateListData() {
        // With an empty list the adapter is not updated, so a question without options keeps
        // whatever the adapter already showed.
        if (answerDetailList.size() > 0) {
            singleSelectListAdapter.updateData(answerDetailList);
            setSingleSelectData();
            singleSelectListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputes selectedAns and the adapter's selection index from the flags that populateList
     * set. With a stored answer matching the third option, selectedIndex becomes 2. The adapter is
     * set again so the list redraws with that row chosen.
     */
    private void setSingleSelectData() {
        openRealm();
        ModuleIndividualResponseRealm moduleIndividualResponseDb =
                realm.where(ModuleIndividualResponseRealm.class)
                        .equalTo("parent_tsync_id", surveyTsyncId)
                        .equalTo("question", questionId)
                        .equalTo("softDeleted", 0)
                        .findFirst();

        // A foreign-key response counts whenever one exists; other responses count only when their
        // answer id is positive, the same rule populateList uses.
        if (moduleIndividualResponseDb != null && (type.equals(SurveyConstant.ViewType.FOREIGN_KEY.getType()) || moduleIndividualResponseDb.getAnswer() > 0)) {

            int index = 0;
            int selectedIndex = -1;
            for (AnswerDetail answerDetail : answerDetailList) {
                if (answerDetail.isSelected()) {
                    selectedAns = answerDetail.getAnswerId();
                    selectedIndex = index;
                }
                index++;
            }

            singleSelectListAdapter.setSelectionId(selectedIndex);
            listAnswerSingle.setAdapter(singleSelectListAdapter);
        }
    }

    @Override
    public void setProgressView(long position) {
        // The label is position over total; for example position 3 with 10 questions gives "3/10".
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(position);
        progressText = quesOrderText + "/" + totalQuesText;

        if (Validator.isValid(progressText))
            tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
    }


    private void initDataEnglish() {
        openRealm();
        ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();

        // When the question row is missing or soft-deleted, nothing is filled in and the views
        // keep their layout defaults.
        if (moduleQuestionRealm != null) {
            sectionId = moduleQuestionRealm.getSection();
            quesOrder = moduleQuestionRealm.getOrder();
            quesCode = moduleQuestionRealm.getQuestion_code();
            instructionText = SurveyUtil.getTranslatedLabel(getContext(), moduleQuestionRealm.getInstruction(), moduleQuestionRealm.getTranslated_instruction());

            if (Validator.isValid(instructionText)) {
                ivInstruction.setVisibility(View.VISIBLE);
            } else {
                ivInstruction.setVisibility(View.GONE);
            }

            // alertMsg gets its value here, the constraint message or else the required-selection
            // string, so after this it is never null and validate uses it instead of querying
            // again.
            if (Validator.isValid(moduleQuestionRealm.getConstraint_message())) {
                alertMsg = moduleQuestionRealm.getConstraint_message();
            } else {
                alertMsg = getString(R.string.alert_required_select);
            }

            isRequired = moduleQuestionRealm.getIs_required();
            quesText = SurveyUtil.getTranslatedMenuLabel(mContext, moduleQuestionRealm.getText(), moduleQuestionRealm.getTranslated_text(), "");

            setProgressView(quesOrder);
            SurveyTextViewBuilder.newBuilder().setTextView(tvQuestion).
                    setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.black)).setQuestionViewValue(DataFormatter.appendDataWithSpace(quesCode != null ? quesCode : "", quesText)).build();

            SurveyTextViewBuilder.newBuilder().setTextView(tvQuestionSection)
                    .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.app_theme_color))
                    .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(mContext, realm, sectionId, lang, realmConfiguration)).build();
            // The options load after the question views are filled, and manageButtons comes last
            // because it needs the question's order.
            setEnglishListData();
            manageButtons(quesOrder);
        }
    }

    @Override
    public void initData() {
        // The language defaults to "en" when no preference is stored.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        lang = sharedPrefs.getString("LANG", "en");
        // Any exception while loading is printed and not rethrown, so onCreateView still returns
        // the view and onResume continues.
        try {
            initDataEnglish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manageButtons(long quesOrder) {
        // Only the last question in read-only mode replaces the forward arrow with a Finish button
        // that calls onClickRight directly.
        if (quesOrder == totalQuestions && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button btnSubmit = (Button) mView.findViewById(R.id.btn_submit);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText(getString(R.string.finish));
            btnSubmit.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    listener.onClickRight();
                }
            });
        }
    }

    @Override
    public long getFragmentQuestion() {
        // Before onCreate has read the arguments, questionId is still 0, so the id is read
        // straight from the bundle.
        if (questionId == 0 && getArguments() != null) {
            return getArguments().getLong(ARG_QUESTION_ID);
        } else {
            return questionId;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void saveAnswer() {

    }

    @Override
    public void manageKeyboard() {
        if (getActivity() != null)
            UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With paging hosts that use visibility hints, a page becoming visible while already
        // resumed gets onResume again, which reloads data and enables the forward arrow.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is reloaded on every resume so the list reflects responses saved since the page was
        // created; the arrow is enabled only when the page is visible.
        initData();
        if (!getUserVisibleHint()) {
            return;
        }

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
        // The DynamicRealm is always opened by this fragment, so it is always closed; the Realm is
        // closed only when ownsRealm shows this fragment opened it.
        if (dynamicRealm != null && !dynamicRealm.isClosed()) {
            dynamicRealm.close();
        }
        dynamicRealm = null;
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
        }
        ownsRealm = false;
    }

    @Override
    public void onPauseFragment() {
        // Hides the soft keyboard when the host signals this page is leaving.
        UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }
}
