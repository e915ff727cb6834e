package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.SurveyQuestionFragment;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.utils.DataFormatter;
import com.dalrovex.survey.survey_module.utils.QuestionTypeUtil;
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

/**
 * Page of a question answered by typing: text, number, decimal, phone, email or text area.
 */
public class TextQuestionFragment extends SurveyQuestionFragment {

    private long questionId;
    private long totalQuestions;
    private String surveyTsyncId;
    private String questionType;
    private boolean editable = true;

    private View mView;
    private Context mContext;
    private TextView tvQuestion, tvProgress, tvQuestionSection;
    private EditText etAnswer;
    private ImageView ivInstruction;
    private ImageButton leftArrow, rightArrow;
    private Realm realm;
    private RealmConfiguration realmConfiguration;
    private DialogManager dialogManager;
    private NavigationItemClickListener listener;
    private ViewToolTip.TooltipView viewTooltip;
    private String instructionText;
    private String alertMessage;

    public TextQuestionFragment() {
    }

    public static TextQuestionFragment newInstance(long questionId, String questionType, long totalQuestions, String surveyTsyncId, boolean editable) {
        TextQuestionFragment fragment = new TextQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putString("question_type", questionType == null ? "" : questionType);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong("question_id");
            questionType = getArguments().getString("question_type");
            totalQuestions = getArguments().getLong("total_questions");
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            editable = getArguments().getBoolean("editable");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        dialogManager = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        openRealm();
        // The date page's layout: its field is typed into here, so the date icon is hidden.
        mView = inflater.inflate(R.layout.fragment_date_question, container, false);
        tvQuestionSection = mView.findViewById(R.id.tv_section_text);
        tvQuestion = mView.findViewById(R.id.tv_parent_text);
        tvProgress = mView.findViewById(R.id.tv_survey_progress);
        etAnswer = mView.findViewById(R.id.et_parent_text);
        mView.findViewById(R.id.iv_date).setVisibility(View.GONE);
        etAnswer.setFocusable(true);
        etAnswer.setFocusableInTouchMode(true);
        etAnswer.setInputType(inputType());
        etAnswer.setEnabled(editable);
        initInstructionView();
        ModuleIndividualResponseRealm response = realm.where(ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTsyncId)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0).findFirst();
        if (response != null) {
            etAnswer.setText(response.getAnswer_text());
        }
        setNavigationListener();
        return mView;
    }

    private int inputType() {
        if (QuestionTypeUtil.typeNumber(questionType)) return InputType.TYPE_CLASS_NUMBER;
        if (SurveyConstant.TYPE_DECIMAL.equalsIgnoreCase(questionType))
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        if (QuestionTypeUtil.typePhone(questionType)) return InputType.TYPE_CLASS_PHONE;
        if (SurveyConstant.TYPE_EMAIL.equalsIgnoreCase(questionType))
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        if (QuestionTypeUtil.typeTextArea(questionType))
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        return InputType.TYPE_CLASS_TEXT;
    }

    private void initInstructionView() {
        ivInstruction = mView.findViewById(R.id.iv_instruction);
        ivInstruction.setOnClickListener(v -> viewTooltip = ViewToolTip.on(ivInstruction)
                .position(ViewToolTip.Position.BOTTOM)
                .arrowSourceMargin(0)
                .arrowTargetMargin(0)
                .text(instructionText)
                .clickToHide(true)
                .autoHide(false, 0L)
                .withLifeCycleOwner(TextQuestionFragment.this)
                .animation(new ViewToolTip.FadeTooltipAnimation(250L))
                .onDisplay(view -> Log.d("ViewToolTip", "onDisplay"))
                .onHide(view -> Log.d("ViewToolTip", "onHide"))
                .show());
    }

    private void openRealm() {
        if (realmConfiguration == null) realmConfiguration = SurveyModuleConfig.configuration;
        if (realm == null || realm.isClosed()) realm = Realm.getInstance(realmConfiguration);
    }

    public void setRealm(Realm realm, RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.realmConfiguration = realmConfiguration;
    }

    public void setListener(NavigationItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setProgressView(long questionOrder) {
        tvProgress.setText(DataFormatter.toString(questionOrder) + "/" + DataFormatter.toString(totalQuestions));
    }

    /**
     * Checks the typed answer against the question's rules (required, length, pattern,
     * constraint, phone number) and shows the question's alert when it fails.
     */
    private boolean validate() {
        openRealm();
        String answer = etAnswer.getText().toString().trim();
        if (SurveyUtilities.isValidAnswer(realm, mContext, questionId, surveyTsyncId, answer, realmConfiguration)
                && SurveyUtilities.isPhoneNumberValid(realm, mContext, questionId, answer, realmConfiguration)) {
            return true;
        }
        dialogManager.showSimpleAlert(getString(R.string.alert_title),
                Validator.isValid(alertMessage) ? alertMessage : getString(R.string.alert_generic), null);
        return false;
    }

    @Override
    public void setNavigationListener() {
        leftArrow = mView.findViewById(R.id.form_back_button);
        rightArrow = mView.findViewById(R.id.form_forward_button);
        // Going back keeps what was typed without checking it.
        leftArrow.setOnClickListener(v -> {
            if (editable) saveAnswer();
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) listener.onClickLeft();
        });
        rightArrow.setOnClickListener(v -> {
            if (editable) {
                if (!validate()) return;
                saveAnswer();
            }
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) listener.onClickRight();
        });
        mView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onClickCancel();
        });
    }

    @Override
    public long getFragmentQuestion() {
        if (questionId == 0 && getArguments() != null) {
            return getArguments().getLong("question_id");
        }
        return questionId;
    }

    @Override
    public void saveAnswer() {
        if (Validator.isValid(surveyTsyncId)) {
            ResponseHandler.saveTextResponse(mContext, surveyTsyncId, questionId, etAnswer.getText().toString().trim(), realm, realmConfiguration);
        }
    }

    @Override
    public void initData() {
        openRealm();
        String lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG", "en");
        ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0).findFirst();
        if (question == null) {
            return;
        }
        String quesText = SurveyUtil.getTranslatedMenuLabel(mContext, question.getText(), question.getTranslated_text(), "");
        String quesCode = question.getQuestion_code();
        instructionText = SurveyUtil.getTranslatedLabel(mContext, question.getInstruction(), question.getTranslated_instruction());
        ivInstruction.setVisibility(Validator.isValid(instructionText) ? View.VISIBLE : View.GONE);
        alertMessage = question.getConstraint_message();
        if (Validator.isValid(question.getHint())) {
            etAnswer.setHint(question.getHint());
        }
        setProgressView(question.getOrder());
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
                .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(mContext, realm, question.getSection(), lang, realmConfiguration))
                .build();
        manageButtons(question.getOrder());
    }

    @Override
    public void initView() {
    }

    /**
     * On the last question of a read-only survey a finish button replaces the right arrow.
     */
    @Override
    public void manageButtons(long questionOrder) {
        if (questionOrder == totalQuestions && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button submit = mView.findViewById(R.id.btn_submit);
            submit.setVisibility(View.VISIBLE);
            submit.setText(getString(R.string.finish));
            submit.setOnClickListener(v -> listener.onClickRight());
        }
    }

    @Override
    public void manageKeyboard() {
        if (getActivity() != null) {
            UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onPauseFragment() {
        if (viewTooltip != null) {
            viewTooltip.remove();
        }
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }
}
