/*
 * Shows one multiple-choice survey question and its answer options, read from Realm, and lets the
 * user toggle options when the fragment is editable. Selections are written back as individual
 * responses. onCreateView opens a Realm unless setRealm supplied one, inflates the layout, wires
 * the back, forward and cancel buttons, and loads the question. onResume reloads that data each
 * time the fragment resumes. Moving forward runs the required check, then the constraint check,
 * then saves and notifies the NavigationItemClickListener; moving back saves with no checks. The
 * last option in sort order is flagged, so its text is taken from the list item rather than the
 * stored answer row.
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
import com.dalrovex.survey.survey_module.adapters.EditableMultiSelectListAdapter;
import com.dalrovex.survey.survey_module.adapters.Model.AnswerDetailEditable;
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

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Locale;

public class EditableMultiselectQuestionFragment extends SurveyQuestionFragment {
    private DialogManager alertDialog;
    private long questionId;
    /**
     * When false, rows cannot be toggled, the forward arrow skips both checks and the save, and
     * the last question shows a finish button instead of the arrow.
     */
    private boolean editable = true;
    private String surveyTsyncId;
    private OnFragmentInteractionListener mListener;
    private TextView tvQuestion,tvProgress,tvQuestionSelectText;
    private String quesText;
    private String quesOrderText;
    NavigationItemClickListener listener;
    private long quesOrder;
    private ImageButton leftArrow;
    private ImageButton rightArrow;
    private Button cancel;
    private EditableMultiSelectListAdapter editableSelectListAdapter;
    private ListView listAnswerSingle;
    ArrayList<AnswerDetailEditable> answerDetailEditables;
    private String progressText;
    private long totalQuestions;
    private String totalQuesText;
    private ImageView ivInstruction;
    private ViewToolTip.TooltipView viewTooltip;
    private String instructionText;
    Context mContext;
    View mView;
    /**
     * Stays null until a question row is read, either in initDataEnglish or lazily in
     * checkMandatoryStatus.
     */
    private Boolean isRequired;
    /**
     * Holds the question's constraint message, or the generic required-selection string when there
     * is none; both checkMandatoryStatus and validate read it.
     */
    private String alertMessage;
    private String lang;
    LinearLayout arrowContainer;
    long sectionId;
    private TextView tvQuestionSection;
    private String quesCode;
    long selectedAns;
    private RealmConfiguration realmConfiguration;
    Realm realm;
    /**
     * Set to true only when openRealm obtained the instance itself; setRealm sets it to false, so
     * onDestroy leaves an injected Realm open.
     */
    private boolean ownsRealm;

    public EditableMultiselectQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Leaves "editable" unset, which onCreate reads as editable.
     */
    public static EditableMultiselectQuestionFragment newInstance(long questionId, long total, String surveyTsyncId) {


        EditableMultiselectQuestionFragment fragment = new EditableMultiselectQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", total);
        args.putString("survey_tsync_id", surveyTsyncId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Stores "editable" explicitly, so passing false gives a read-only view of the stored
     * responses.
     */
    public static EditableMultiselectQuestionFragment newInstance(long questionId, long total, String surveyTsyncId,
                                                                  boolean editable) {


        EditableMultiselectQuestionFragment fragment = new EditableMultiselectQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", total);
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three button handlers check this listener for null before calling it, so the fragment
     * can run without one.
     */
    public void setListener(NavigationItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong("question_id");
            totalQuestions = getArguments().getLong("total_questions");
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            // The three-argument newInstance never puts "editable", so an absent key reads as
            // editable.
            editable = getArguments().getBoolean("editable", true);
        }
        selectedAns = -1;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();
        // The Realm must be open before initData queries it. The view must be inflated before
        // setNavigationListener and initData, because both find views through bindView on mView.
        openRealm();
        alertDialog = DialogManager.createAlert(this.getActivity().getSupportFragmentManager());
        manageFragmentType(inflater, container);
        setNavigationListener();
        initData();

        return mView;
    }
    /**
     * Calling it repeatedly is harmless: it does nothing while an open instance exists. It falls
     * back to the module's default configuration only when none was injected. Reopening a closed
     * instance, even an injected one, makes this fragment its owner.
     */
    private void openRealm()
    {
        if (realmConfiguration == null) {
            realmConfiguration = SurveyModuleConfig.configuration;
        }
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }
    private void manageFragmentType( LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_question_select, container, false);
        initViewEditable();
    }
    /**
     * Lets the host share its own Realm and configuration; once set, openRealm reuses the open
     * instance instead of opening another.
     */
    public void setRealm(Realm realm, RealmConfiguration realmConfiguration)
    {
        this.realm = realm;
        this.realmConfiguration = realmConfiguration;
        this.ownsRealm = false;
    }
    /**
     * Returns true at once for an optional question. For a required one, it returns true only if
     * at least one item in answerDetailEditables is selected; otherwise it shows alertMessage and
     * returns false.
     */
    private boolean checkMandatoryStatus() {
        openRealm();
        if (isRequired == null) {
            ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();
            if (moduleQuestionRealm != null) {
                isRequired = moduleQuestionRealm.getIs_required();
            }
        }
        if (!isRequired) {
            return true;
        }

        boolean isAnswered = false;

        for (AnswerDetailEditable answerDetail : answerDetailEditables) {
            if (answerDetail.isSelected()) {
                isAnswered = true;
                break;
            }
        }

        if (!isAnswered) {
            alertDialog.showSimpleAlert(getString(R.string.alert_title), alertMessage, null);
        }
        return isAnswered;
    }

    /**
     * Because the loop overwrites answerText, only the last selected option in list order is
     * validated. For example, with options A, B, C and both A and C selected, C's text is passed;
     * with none selected, null is passed. Ordinary options use the text of their answer row, and
     * the last option uses the item's own text.
     */
    private boolean validate() {
        openRealm();
        String answerText = null;
        for (AnswerDetailEditable answerSelect : answerDetailEditables) {
                if (answerSelect.isSelected()) {
                    if (!answerSelect.isLastOption()) {
                        ModuleAnswerRealm answerRealm = realm.where(ModuleAnswerRealm.class)
                                .equalTo("id", answerSelect.getAnswerId()).findFirst();
                        if (answerRealm != null && !answerSelect.isLastOption()) {
                            answerText = answerRealm.getText();
                        }
                    } else {
                        answerText = answerSelect.getText();

                    }
                }
        }
        // The pass or fail decision rests entirely on SurveyUtilities.isValidAnswer for this
        // question and survey.
        boolean isValidAnswer = SurveyUtilities.isValidAnswer(realm, mContext, questionId, surveyTsyncId, answerText, realmConfiguration);
        if (isValidAnswer) {
            return true;
        } else {
            // Chooses the message in this order. When alertMessage is null, the question's
            // constraint message is used, or the generic text if there is none. Otherwise
            // alertMessage is used if it is valid, and the generic text if not.
            String alert = getString(R.string.alert_generic);
            if (alertMessage == null) {
                ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class).equalTo("id", questionId)
                        .equalTo("softDeleted", 0).findFirst();

                if (moduleQuestionRealm != null && Validator.isValid(moduleQuestionRealm.getConstraint_message()))
                    alert = moduleQuestionRealm.getConstraint_message();
            } else if (Validator.isValid(alertMessage)) alert = alertMessage;
            alertDialog.showSimpleAlert(getString(R.string.alert_title), alert, null);
            return false;
        }

    }
    @Override
    public void setNavigationListener() {
        leftArrow = (ImageButton) bindView(R.id.form_back_button);
        rightArrow = (ImageButton) bindView(R.id.form_forward_button);
        cancel = (Button) bindView(R.id.btn_cancel);
        arrowContainer = (LinearLayout) bindView(R.id.right_arrow_container);

        leftArrow.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The arrow stays disabled while saving so a second tap cannot start another save.
                // Going back skips both checks, so a partial or invalid answer is still stored.
                leftArrow.setEnabled(false);
                if (editable)
                    saveEditableDataToRealm();
                leftArrow.setEnabled(true);
                SurveyUtilities.closeToolTipView(viewTooltip);
                if (listener != null) {
                    listener.onClickLeft();
                }
            }
        });
        rightArrow.setOnClickListener(v -> {

            // Runs the required check before validate, so an empty required answer shows the
            // required message rather than the constraint one. Every failing path re-enables the
            // arrow so the user can retry. On success the arrow stays disabled until onResume
            // enables it again.
            rightArrow.setEnabled(false);
            if (editable) {
                boolean isAnswerProvided=checkMandatoryStatus();
                if(!isAnswerProvided)
                {
                    rightArrow.setEnabled(true);
                }else {

                    if (validate()) {
                        saveEditableDataToRealm();
                        SurveyUtilities.closeToolTipView(viewTooltip);
                        if (listener != null) {
                            listener.onClickRight();
                        }
                    } else
                        rightArrow.setEnabled(true);
                }
            } else {
                rightArrow.setEnabled(true);
                if (listener != null) {
                    listener.onClickRight();
                }
            }

        });

        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickCancel();
            }
        });
    }


    @Override
    public void saveAnswer() {

    }

    private boolean saveEditableDataToRealm() {
        openRealm();
        boolean isOptionSelected=false;
        // Takes the adapter's current items as the source of truth. Only selected options are
        // written, and an option whose answer row no longer exists is skipped; a deselected one
        // loses its stored response. The result is true once any option is selected, even if
        // nothing was written.
        if((answerDetailEditables = editableSelectListAdapter.getItems()).size()>0){
            for(AnswerDetailEditable ansSelect:answerDetailEditables){
                if(ansSelect.isSelected()) {
                    isOptionSelected=true;
                    ModuleAnswerRealm answerRealm = realm.where(ModuleAnswerRealm.class)
                            .equalTo("id", ansSelect.getAnswerId()).findFirst();
                    int multiSelectCount=0;
                    if(answerRealm!=null) {
                        // The last option saves the item's own text, so free text kept in that
                        // item is stored instead of the option label.
                        String answerText = ansSelect.isLastOption() ? ansSelect.getText()
                                : answerRealm.getText();
                        ResponseHandler.saveResponse(mContext, surveyTsyncId, questionId, answerText,
                                ansSelect.getAnswerId(), true, multiSelectCount,
                                realm, realmConfiguration);

                    }
                } else {
                    ResponseHandler.deleteResponse(mContext, surveyTsyncId, questionId, ansSelect.getAnswerId());
                }
            }
        }
        return isOptionSelected;
    }




    /**
     * Initialize Instruction Views
     */
    private void initInstructionView() {
        // Each tap builds and shows a new tooltip and keeps it in viewTooltip, so the arrow
        // handlers can close it. It hides when tapped, never hides on its own, and is tied to this
        // fragment's lifecycle.
        ivInstruction = (ImageView) bindView(R.id.iv_instruction);
        ivInstruction.setOnClickListener(v -> viewTooltip = ViewToolTip.on(ivInstruction)
                .position(ViewToolTip.Position.BOTTOM)
                .arrowSourceMargin(0)
                .arrowTargetMargin(0)
                .text(instructionText)
                .clickToHide(true)
                .autoHide(false, 0)
                .withLifeCycleOwner(this)
                .animation(new ViewToolTip.FadeTooltipAnimation(250))
                .onDisplay(view -> Log.d("ViewToolTip", "onDisplay"))
                .onHide(view -> Log.d("ViewToolTip", "onHide"))
                .show());
    }

    /**
     * Common views for all question types
     */
    private void initCommonViewSelect() {
        initInstructionView();
        tvQuestionSection=(TextView) bindView(R.id.tv_section_text);
        tvQuestion = (TextView) bindView(R.id.tv_parent_select);
        tvProgress = (TextView) bindView(R.id.tv_survey_progress);
        listAnswerSingle = (ListView) bindView(R.id.list_select_questions);
        tvQuestionSelectText = (TextView)bindView(R.id.tv_ques_selection_title);
        // This list is passed to the adapter constructor in initViewEditable and refilled by
        // setEnglishListData.
        answerDetailEditables = new ArrayList<>();
    }


    /**
     * Bind editable views  and data to the UI in different languages
     */
    private void initViewEditable() {
        initCommonViewSelect();
        editableSelectListAdapter = new EditableMultiSelectListAdapter(mContext,
                0, answerDetailEditables, editable);
        // Blocking descendant focus keeps child views inside the rows from taking focus, so the
        // ListView's item clicks still fire.
        listAnswerSingle.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        listAnswerSingle.setAdapter(editableSelectListAdapter);
        tvQuestionSelectText.setText(String.format(Locale.getDefault(), "%s", getString(R.string.multiple_type)));

        // Only editable lists get a click listener, so rows in read-only mode cannot change
        // selection.
        if (editable) {
            listAnswerSingle.setOnItemClickListener((parent, view, position, id) -> {
                // Reassigns the field to the adapter's items so that the checks and the save read
                // the same objects that were toggled, then flips the tapped item's selection and
                // pushes the list back to the adapter.
                answerDetailEditables = editableSelectListAdapter.getItems();
                AnswerDetailEditable answerDetail = editableSelectListAdapter.getItem(position);
                if (answerDetail != null) {
                    if(answerDetail.isSelected()) {
                        answerDetail.setSelected(false);
                    }else {
                        answerDetail.setSelected(true);
                    }
                }
                editableSelectListAdapter.updateData(answerDetailEditables);
            });
        }
    }
    /**
     * Searches only within the inflated root mView, so it is usable only after manageFragmentType
     * has run.
     */
    private View bindView(int id) {
        return mView.findViewById(id);
    }
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Populating list having answers for both editable and non editable
     *
     * @param answerDetailEditable answer model to be added to the edit list
     */
    private void populateEditableList(AnswerDetailEditable answerDetailEditable) {
        // Marks the option as selected when a response that is not soft-deleted exists for this
        // survey, question and answer id. Ids of zero or less never preselect. For the last
        // option, a valid stored answer_text replaces the label, so saved free text is restored.
        // The item is appended whether or not a response was found.
        ModuleIndividualResponseRealm moduleIndividualResponseRealm = realm
                .where(ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTsyncId)
                .equalTo("question", questionId)
                .equalTo("answer", answerDetailEditable.getAnswerId())
                .equalTo("softDeleted", 0)
                .findFirst();
        if (moduleIndividualResponseRealm != null) {
            if(moduleIndividualResponseRealm.getAnswer()>0 && moduleIndividualResponseRealm.getAnswer()==answerDetailEditable.getAnswerId()) {
                answerDetailEditable.setSelected(true);
                if (answerDetailEditable.isLastOption()){
                if (Validator.isValid(moduleIndividualResponseRealm.getAnswer_text()))
                    answerDetailEditable.setText(moduleIndividualResponseRealm.getAnswer_text());
                }
            }
        }
        answerDetailEditables.add(answerDetailEditable);
    }

    /**
     * Set English data to UI
     */
    private void setEnglishListData() {
        openRealm();
        // Options are sorted by their "order" field, and the last one in this order is the one
        // flagged as the last option.
        RealmResults<ModuleAnswerRealm> answerRealmResults = realm.where(ModuleAnswerRealm.class)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0)
                .findAll().sort("order");
        // Cleared before rebuilding because initData runs again on every onResume; without the
        // clear, the options would appear twice.
        answerDetailEditables.clear();
        if (answerRealmResults.size() > 0) {
            for (int i = 0; i < answerRealmResults.size(); i++) {
                ModuleAnswerRealm moduleAnswerRealm = answerRealmResults.get(i);
                if (moduleAnswerRealm != null) {
                    String answerText = SurveyUtil.getTranslatedMenuLabel(mContext, moduleAnswerRealm.getText(), moduleAnswerRealm.getTranslated_text(), "");


                    AnswerDetailEditable answerDetail = new AnswerDetailEditable(moduleAnswerRealm.getId(), moduleAnswerRealm.getQuestion(),
                            moduleAnswerRealm.getAnswer_type(), answerText, moduleAnswerRealm.getOrder());
                    // For example, with four options only index 3 is flagged.
                    if(i==(answerRealmResults.size()-1)) {
                        answerDetail.setLastOption(true);
                    }
                    populateEditableList(answerDetail);
                }
            }
            updateListData();
        }
    }
    private void updateListData() {
        // An empty list is never pushed, so the adapter keeps whatever it showed before.
        if (answerDetailEditables.size() > 0) {
            editableSelectListAdapter.updateData(answerDetailEditables);
            editableSelectListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setProgressView(long progressCount) {
        // Uses the question's stored order, not its position in a pager. For example, order 3 of
        // 10 total questions displays "3/10".
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(progressCount);
        progressText = quesOrderText + "/" + totalQuesText;
        if (Validator.isValid(progressText)) {
            tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
        }
    }

    /**
     * Set English data and view properties
     */
    private void initDataEnglish() {
        // If the question row is missing or soft-deleted, nothing is filled in: the options list
        // is left unchanged and isRequired stays null.
        openRealm();
        ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();
        if (moduleQuestionRealm != null) {
            quesOrder = moduleQuestionRealm.getOrder();
            quesText = SurveyUtil.getTranslatedMenuLabel
                    (mContext, moduleQuestionRealm.getText(), moduleQuestionRealm.getTranslated_text(), "");
            sectionId = moduleQuestionRealm.getSection();
            quesCode = moduleQuestionRealm.getQuestion_code();
            instructionText = SurveyUtil.getTranslatedLabel(getContext(), moduleQuestionRealm.getInstruction(), moduleQuestionRealm.getTranslated_instruction());
            if (Validator.isValid(instructionText))
                ivInstruction.setVisibility(View.VISIBLE);
            else ivInstruction.setVisibility(View.GONE);
            if (Validator.isValid(moduleQuestionRealm.getConstraint_message())) {
                alertMessage = moduleQuestionRealm.getConstraint_message();
            } else {
                alertMessage = getString(R.string.alert_required_select);
            }
            // Setting isRequired here lets checkMandatoryStatus skip its own lookup.
            isRequired = moduleQuestionRealm.getIs_required();
            setProgressView(quesOrder);
            // When a question code exists, it is shown before the question text, separated by a
            // space.
            SurveyTextViewBuilder.newBuilder()
                    .setTextView(tvQuestion)
                    .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.black))
                    .setQuestionViewValue(DataFormatter.appendDataWithSpace(quesCode != null ? quesCode : "", quesText))
                    .build();

            SurveyTextViewBuilder.newBuilder()
                    .setTextView(tvQuestionSection)
                    .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.app_theme_color))
                    .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(mContext, realm, sectionId,lang,realmConfiguration))
                    .build();

            setEnglishListData();
            // Runs last, after quesOrder has been set from the question row.
            manageButtons(quesOrder);
        }
    }

    @Override
    public void initData() {
        // The language comes from the "LANG" default preference and falls back to "en"; it must be
        // read before initDataEnglish builds the section label.
        lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG","en");
        // Any exception while loading is printed and swallowed, so the view may be left partly
        // filled.
        try {

            initDataEnglish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void manageButtons(long quesOrder) {
        // Applies only to the last question (order equal to the total) in read-only mode. The
        // forward arrow is replaced by a finish button that calls onClickRight directly. An
        // editable last question keeps its arrow.
        if (quesOrder == totalQuestions) {
            if (!editable) {
                rightArrow.setVisibility(View.GONE);
                Button submit = mView.findViewById(R.id.btn_submit);
                submit.setVisibility(View.VISIBLE);
                submit.setText(getString(R.string.finish));
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onClickRight();
                    }
                });
            }
        }
    }

    @Override
    public long getFragmentQuestion() {
        // Falls back to the arguments when onCreate has not yet copied the id, leaving questionId
        // at its default of 0.
        if (questionId == 0) {
            if (getArguments() != null) {
                return getArguments().getLong("question_id");
            }
        }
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

        if (isVisibleToUser && isResumed()) {
            // Only manually call onResume if fragment is already visible
            // Otherwise allow natural fragment lifecycle to call onResume
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the question and its selections from Realm on every resume, so any toggles that
        // were not saved are replaced by the stored responses.
        initData();
        // The forward arrow is re-enabled only while the fragment is marked visible to the user.
        if (!this.getUserVisibleHint()) {
            return;
        }
        if (rightArrow != null){
            rightArrow.setEnabled(true);
        }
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
        // Closes only a Realm this fragment opened; a Realm injected through setRealm stays open
        // for its owner.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            ownsRealm = false;
        }
    }

    @Override
    public void onPauseFragment() {
        // Hides the keyboard for whichever view currently has focus; this needs the fragment to be
        // attached to an activity.
        UIUtility.hideKeyBoard(getContext(), this.getActivity().getWindow().getCurrentFocus());
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }

    /**
     * Callback for passing an interaction in this fragment on to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
