/*
 * Shows one single-choice survey question whose options come from Realm, with the last option
 * carrying free text the user can type. onCreateView inflates the layout, binds the navigation
 * buttons, then loads the question, its options and any stored response into an
 * EditableSelectListAdapter. onResume reloads the same data. Forward navigation in editable mode
 * requires the required-answer check and the answer validation to pass, then saves the selection.
 * Back navigation saves without either check. Realm access goes through one shared instance,
 * either opened here or injected through setRealm, and it is closed on destroy only when opened
 * here.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.EditableSelectListAdapter;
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
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Locale;

public class EditableQuestionFragment extends SurveyQuestionFragment {

    private long quesOrder;
    private String progressText;
    private String totalQuesText;
    private String quesOrderText;
    /**
     * When false, the list ignores taps, back navigation saves nothing, and forward navigation
     * skips checks and saving.
     */
    private boolean editable = true;

    private ImageView ivInstruction;

    private TextView tvQuestionSection, tvQuestion, tvProgress;
    private TextView tvQuestionSelectText;

    private String quesText;
    private String instructionText;
    private String surveyTsyncId;

    private long totalQuestions;
    private long questionId;
    private String quesCode;
    long sectionId;
    private String alertMessage;
    /**
     * Null until loaded from the question record, either by initDataEnglish or lazily by
     * checkMandatoryStatus.
     */
    private Boolean isRequired;

    private String lang;
    private ListView listAnswerSingle;

    private EditableSelectListAdapter editableSelectListAdapter;
    private ImageButton leftArrow, rightArrow;
    private Button cancel;
    private OnFragmentInteractionListener mListener;
    LinearLayout arrowContainer;

    private DialogManager alertDialog;
    NavigationItemClickListener listener;
    ArrayList<AnswerDetailEditable> answerDetailEditables;
    /**
     * Answer id of the last tapped option, or -1 while the user has tapped nothing in this
     * instance.
     */
    long selectedAns;
    Context mContext;
    View mView;

    private ViewToolTip.TooltipView viewTooltip;
    Realm realm;
    private RealmConfiguration realmConfiguration;
    /**
     * True only when openRealm created the instance, so onDestroy never closes a Realm supplied
     * through setRealm.
     */
    private boolean ownsRealm;

    public EditableQuestionFragment() {

    }

    /**
     * Without an "editable" argument the fragment stays editable; use the four-argument overload
     * for a read-only view.
     */
    public static EditableQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId) {
        EditableQuestionFragment fragment = new EditableQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTsyncId);
        fragment.setArguments(args);
        return fragment;
    }

    public static EditableQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId, boolean canEdit) {
        EditableQuestionFragment fragment = new EditableQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putBoolean("editable", canEdit);
        fragment.setArguments(args);
        return fragment;
    }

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
            // A fragment built with the three-argument newInstance has no "editable" key and stays
            // editable, matching the field's initial value.
            editable = getArguments().getBoolean("editable", true);
        }
        selectedAns = -1;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // Realm must be open before initData queries it. The layout must be inflated by
        // manageFragmentType first, because setNavigationListener and initData bind their views
        // from mView.
        openRealm();
        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());

        manageFragmentType(inflater, container);
        setNavigationListener();
        initData();
        return mView;
    }

    /**
     * Falls back to SurveyModuleConfig.configuration when no configuration was injected. It reuses
     * the current instance unless it is missing or closed, and a fresh instance marks this
     * fragment as its owner.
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

    @Override
    public void initView() {

    }

    private void manageFragmentType(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_question_select, container, false);
        initViewEditable();
    }

    /**
     * Call before onCreateView so openRealm reuses this instance instead of opening one; if it is
     * later closed, openRealm opens an owned replacement.
     */
    public void setRealm(Realm realm, RealmConfiguration configuration) {
        this.realm = realm;
        realmConfiguration = configuration;
        ownsRealm = false;
    }

    /**
     * Returns true at once for optional questions. A required question passes only when at least
     * one list item is selected; otherwise it shows alertMessage in a simple alert and returns
     * false.
     */
    private boolean checkMandatoryStatus() {
        openRealm();
        boolean isError = true;
        if (isRequired == null) {
            ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();

            if (question != null) {
                isRequired = question.getIs_required();
            }
        }

        if (!isRequired) {
            return true;
        }

        for (AnswerDetailEditable answerDetailEditable : answerDetailEditables) {
            if (answerDetailEditable.isSelected()) {
                isError = false;
            }
        }

        if (isError) {
            alertDialog.showSimpleAlert(getString(R.string.alert_title), alertMessage, null);
        }
        return !isError;
    }

    /**
     * If more than one item is selected, the last one in list order decides the answer; with
     * nothing selected the answer passed on is null.
     */
    private boolean validate() {
        openRealm();
        String answer = null;
        for (AnswerDetailEditable answerDetailEditable : answerDetailEditables) {
            if (answerDetailEditable.isSelected()) {
                // A regular option is validated with its stored Realm text, not the translated
                // label shown in the list; the last option uses the text the user typed.
                if (!answerDetailEditable.isLastOption()) {
                    ModuleAnswerRealm answerRealm = realm.where(ModuleAnswerRealm.class)
                            .equalTo("id", answerDetailEditable.getAnswerId())
                            .findFirst();

                    if (answerRealm != null && !answerDetailEditable.isLastOption()) {
                        answer = answerRealm.getText();
                    }
                } else {
                    answer = answerDetailEditable.getText();
                }
            }
        }
        return SurveyUtilities.isValidAnswer(realm, mContext, questionId, surveyTsyncId, answer, realmConfiguration);
    }

    @Override
    public void setNavigationListener() {

        leftArrow = bindView(R.id.form_back_button);
        rightArrow = bindView(R.id.form_forward_button);
        cancel = bindView(R.id.btn_cancel);
        arrowContainer = bindView(R.id.right_arrow_container);

        // Going back saves the current selection without the required or validation checks, so an
        // incomplete answer can still be stored.
        leftArrow.setOnClickListener(v -> {
            leftArrow.setEnabled(false);
            if (editable) {
                saveEditableDataToRealm();
            }
            leftArrow.setEnabled(true);
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) {
                listener.onClickLeft();
            }
        });

        rightArrow.setOnClickListener(v -> {
            // On success the arrow stays disabled to block a second tap while navigating; onResume
            // re-enables it once the fragment is visible again. Failed checks and read-only mode
            // re-enable it at once.
            rightArrow.setEnabled(false);

            if (editable) {

                if (checkMandatoryStatus() && validate()) {
                    saveEditableDataToRealm();
                    SurveyUtilities.closeToolTipView(viewTooltip);
                    if (listener != null) {
                        listener.onClickRight();
                    }
                } else {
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

    /**
     * Refreshes the list from the adapter so edits made in the rows are included. Each selected
     * item whose answer record still exists is saved. It returns whether any item was selected.
     */
    private boolean saveEditableDataToRealm() {
        answerDetailEditables = editableSelectListAdapter.getItems();
        boolean isValidAnswer = false;
        if (answerDetailEditables.size() > 0) {
            for (AnswerDetailEditable answerDetail : answerDetailEditables) {
                if (answerDetail.isSelected()) {
                    isValidAnswer = true;
                    ModuleAnswerRealm answerRealm = realm.where(ModuleAnswerRealm.class)
                            .equalTo("id", answerDetail.getAnswerId())
                            .findFirst();

                    if (answerRealm != null) {
                        String answerText;
                        // The last option stores the user's own text; every other option stores
                        // its untranslated Realm text, matching what validate checked.
                        if (answerDetail.isLastOption()) {
                            answerText = answerDetail.getText();
                        } else {
                            answerText = answerRealm.getText();
                        }

                        ResponseHandler.saveResponse(mContext, surveyTsyncId, questionId, answerText,
                                answerDetail.getAnswerId(), false, 0, realm, realmConfiguration);
                    }
                }
            }
        }

        return isValidAnswer;
    }

    /**
     * The tooltip reference is kept so both navigation handlers can close it before leaving the
     * question.
     */
    private void initInstructionView() {
        ivInstruction = bindView(R.id.iv_instruction);
        ivInstruction.setOnClickListener(v -> {
            viewTooltip = ViewToolTip
                    .on(ivInstruction)
                    .position(ViewToolTip.Position.BOTTOM)
                    .arrowSourceMargin(0)
                    .arrowTargetMargin(0)
                    .text(instructionText)
                    .clickToHide(true)
                    .autoHide(false, 0)
                    .withLifeCycleOwner(EditableQuestionFragment.this)
                    .animation(new ViewToolTip.FadeTooltipAnimation(250))
                    .onDisplay(view -> Log.d("ViewToolTip", "onDisplay"))
                    .onHide(view -> Log.d("ViewToolTip", "onHide"))
                    .show();
        });
    }

    private void initCommonViewSelect() {

        initInstructionView();
        tvQuestionSection = bindView(R.id.tv_section_text);
        tvQuestion = bindView(R.id.tv_parent_select);
        tvProgress = bindView(R.id.tv_survey_progress);
        listAnswerSingle = bindView(R.id.list_select_questions);
        tvQuestionSelectText = bindView(R.id.tv_ques_selection_title);
        answerDetailEditables = new ArrayList<>();
    }

    private void initViewEditable() {
        initCommonViewSelect();
        editableSelectListAdapter = new EditableSelectListAdapter(mContext, 0, answerDetailEditables, editable);
        // Rows may hold focusable children such as the last option's text field, and blocking
        // descendant focus keeps row taps reaching the item click listener.
        listAnswerSingle.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        listAnswerSingle.setAdapter(editableSelectListAdapter);
        tvQuestionSelectText.setText(String.format(Locale.getDefault(), "%s", getString(R.string.single_type)));

        // Read-only fragments attach no click listener, so their preselected answer cannot change.
        if (editable) {
            listAnswerSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Enforces single choice by answer id. Example: options with ids 11, 12 and 13
                    // and a tap at position 2 mark 13 selected and clear 11 and 12, and updateData
                    // then pushes the list back to the adapter.
                    editableSelectListAdapter.setSelectionId(position);
                    answerDetailEditables = editableSelectListAdapter.getItems();

                    AnswerDetailEditable answerDetail = editableSelectListAdapter.getItem(position);
                    if (answerDetail != null) {
                        selectedAns = answerDetail.getAnswerId();
                        answerDetail.setSelected(true);
                    }

                    // single choice: clear every other selection
                    for (AnswerDetailEditable answerDetailEditable : answerDetailEditables) {
                        if (answerDetail.getAnswerId() != answerDetailEditable.getAnswerId()) {
                            answerDetailEditable.setSelected(false);
                        }
                    }

                    editableSelectListAdapter.updateData(answerDetailEditables);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T bindView(int resId) {
        return (T) mView.findViewById(resId);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Looks up this survey's stored response for the question and preselects the option whose id
     * matches it. For the last option it also restores the typed text, when that text is valid.
     * The option is appended whether or not it matched.
     */
    private void populateEditableList(AnswerDetailEditable answerDetail) {
        openRealm();
        ModuleIndividualResponseRealm individualResponse = realm.where(ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTsyncId)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();

        // An answer id of zero or less counts as no stored answer, so nothing is preselected.
        if (individualResponse != null && individualResponse.getAnswer() > 0) {
            if (individualResponse.getAnswer() == answerDetail.getAnswerId()) {
                answerDetail.setSelected(true);
                if (answerDetail.isLastOption() && Validator.isValid(individualResponse.getAnswer_text())) {
                    answerDetail.setText(individualResponse.getAnswer_text());
                }
            }
        }
        answerDetailEditables.add(answerDetail);
    }

    /**
     * Rebuilds the option list from the question's non-deleted answers. Labels are translated, and
     * the option at the highest index is flagged as the free-text option.
     */
    private void setEnglishListData() {
        openRealm();
        RealmResults<ModuleAnswerRealm> moduleAnswers = realm.where(ModuleAnswerRealm.class)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0)
                .findAll();
        // Ascending by order, so "last option" means the answer with the greatest order value.
        moduleAnswers = moduleAnswers.sort("order");
        // initData runs on every resume, so without clearing the options would be appended again
        // each time.
        answerDetailEditables.clear();
        if (moduleAnswers.size() > 0) {
            for (int i = 0; i < moduleAnswers.size(); i++) {
                ModuleAnswerRealm moduleAnswer = moduleAnswers.get(i);
                String text;
                if (moduleAnswer != null) {
                    text = SurveyUtil.getTranslatedMenuLabel(mContext, moduleAnswer.getText(), moduleAnswer.getTranslated_text(), "");
                    AnswerDetailEditable answerDetailSingle = new AnswerDetailEditable(moduleAnswer.getId(),
                            moduleAnswer.getQuestion(), moduleAnswer.getAnswer_type(), text, moduleAnswer.getOrder());
                    // the last option carries the user's own text
                    if (i == moduleAnswers.size() - 1) {
                        answerDetailSingle.setLastOption(true);
                    }
                    populateEditableList(answerDetailSingle);
                }
            }
            // Reached only when the question has at least one answer; with none the adapter keeps
            // whatever it showed before.
            updateListData();
        }
    }

    /**
     * Skips the update for an empty list, leaving the adapter's current rows in place.
     */
    private void updateListData() {
        if (answerDetailEditables.size() > 0) {
            editableSelectListAdapter.updateData(answerDetailEditables);
            editableSelectListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds "position/total" text, for example position 3 of 10 questions gives "3/10".
     * initDataEnglish passes the question's stored order as the position.
     */
    @Override
    public void setProgressView(long currentPosition) {
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(currentPosition);

        progressText = quesOrderText + "/" + totalQuesText;
        if (Validator.isValid(progressText)) {
            tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
        }
    }


    /**
     * Fills every view from the non-deleted question record. This covers the instruction icon, the
     * alert text, the required flag, progress, question and section text, the options and the
     * finish button. If the record is missing, nothing is updated.
     */
    private void initDataEnglish() {
        openRealm();
        ModuleQuestionRealm questionRealm = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();

        if (questionRealm != null) {
            quesOrder = questionRealm.getOrder();
            quesText = SurveyUtil.getTranslatedMenuLabel(mContext,
                    questionRealm.getText(), questionRealm.getTranslated_text(), "");

            sectionId = questionRealm.getSection();

            quesCode = questionRealm.getQuestion_code();

            instructionText = SurveyUtil.getTranslatedLabel(getContext(), questionRealm.getInstruction(), questionRealm.getTranslated_instruction());

            if (Validator.isValid(instructionText)) {
                ivInstruction.setVisibility(View.VISIBLE);
            } else {
                ivInstruction.setVisibility(View.GONE);
            }

            // A question without its own constraint message falls back to the generic
            // required-selection text.
            if (Validator.isValid(questionRealm.getConstraint_message())) {
                alertMessage = questionRealm.getConstraint_message();
            } else {
                alertMessage = getString(R.string.alert_required_select);
            }
            isRequired = questionRealm.getIs_required();
            setProgressView(quesOrder);

            // The question code, when present, is placed before the question text with a space; a
            // null code becomes an empty prefix.
            SurveyTextViewBuilder.newBuilder()
                    .setTextView(tvQuestion)
                    .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.black))
                    .setQuestionViewValue(DataFormatter.appendDataWithSpace((quesCode != null ? quesCode : ""), quesText)).build();

            SurveyTextViewBuilder.newBuilder()
                    .setTextView(tvQuestionSection)
                    .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.app_theme_color))
                    .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(mContext, realm, sectionId, lang, realmConfiguration)).build();

            setEnglishListData();
            manageButtons(quesOrder);

        }
    }

    @Override
    public void initData() {
        // The stored language defaults to "en" and is used only to build the section heading.
        lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG", "en");
        try {
            initDataEnglish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a read-only view of the last question (order equal to the total) swaps the forward
     * arrow for a Finish button. That button forwards to listener.onClickRight.
     */
    @Override
    public void manageButtons(long quesOrder) {
        if (quesOrder == totalQuestions && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button submit = mView.findViewById(R.id.btn_submit);
            submit.setVisibility(View.VISIBLE);
            submit.setText(getString(R.string.finish));
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickRight();
                }
            });
        }
    }

    @Override
    public long getFragmentQuestion() {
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
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, visible or not, so answers saved by other pages are
        // picked up; only the arrow re-enable waits for visibility.
        initData();
        if (!getUserVisibleHint()) {
            return;
        }
        if (rightArrow != null) {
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
        // Realm is opened in onCreateView but closed here, so an owned instance survives view
        // recreation until the fragment itself is destroyed.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            ownsRealm = false;
        }
    }

    @Override
    public void onPauseFragment() {
        UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }

    @Override
    public void saveAnswer() {

    }

    /**
     * Callback for onButtonPressed, which forwards a Uri to mListener only when one is set;
     * onDetach clears that reference.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
