/*
 * Page for an answer typed into a text field: the question type passed to newInstance picks the
 * keyboard, any stored answer is shown, and the question's hint is applied once initData loads the
 * question. On forward navigation validate trims the text and runs it through the answer and phone
 * checks of SurveyUtilities. saveAnswer writes the trimmed text through ResponseHandler whenever a
 * survey id is present.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.QuestionPageFragment;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.utils.QuestionTypeUtil;
import com.dalrovex.survey.survey_module.utils.ResponseHandler;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.utilities.validator_utility.Validator;

/**
 * Page of a question answered by typing: text, number, decimal, phone, email or text area.
 */
public class TextQuestionFragment extends QuestionPageFragment {

    private String questionType;
    private EditText etAnswer;

    public TextQuestionFragment() {
    }

    public static TextQuestionFragment newInstance(long questionId, String questionType, long totalQuestions, String surveyTsyncId, boolean editable) {
        TextQuestionFragment fragment = new TextQuestionFragment();
        Bundle args = pageArguments(questionId, totalQuestions, surveyTsyncId, editable);
        // A null type is stored as an empty string, so questionType read back in onCreate is never
        // null.
        args.putString("question_type", questionType == null ? "" : questionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read after super.onCreate, which has already taken the shared page arguments.
            questionType = getArguments().getString("question_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The date page's layout: its field is typed into here, so the date icon is hidden.
        inflatePage(inflater, container, R.layout.fragment_date_question, R.id.tv_parent_text);
        etAnswer = mView.findViewById(R.id.et_parent_text);
        mView.findViewById(R.id.iv_date).setVisibility(View.GONE);
        // Focus is turned on explicitly so the field takes typing; whether it accepts input is
        // decided by setEnabled from editable.
        etAnswer.setFocusable(true);
        etAnswer.setFocusableInTouchMode(true);
        etAnswer.setInputType(inputType());
        etAnswer.setEnabled(editable);
        // Only a response that is not soft-deleted fills the field; without one the field starts
        // empty.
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
        // Checks run in order and the first match wins: a decimal question gets the number class
        // plus the decimal flag, and a type matching none falls back to plain text.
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

    /**
     * Checks the typed answer against the question's rules (required, length, pattern,
     * constraint, phone number) and shows the question's alert when it fails.
     */
    @Override
    protected boolean validate() {
        openRealm();
        // Trimmed here and in saveAnswer, so the checked value and the stored value are the same.
        String answer = etAnswer.getText().toString().trim();
        // Both checks must pass; if either fails the single alert is shown, which is the
        // question's constraint message when one is set.
        if (SurveyUtilities.isValidAnswer(realm, mContext, questionId, surveyTsyncId, answer, realmConfiguration)
                && SurveyUtilities.isPhoneNumberValid(realm, mContext, questionId, answer, realmConfiguration)) {
            return true;
        }
        showAlert();
        return false;
    }

    @Override
    public void saveAnswer() {
        if (Validator.isValid(surveyTsyncId)) {
            ResponseHandler.saveTextResponse(mContext, surveyTsyncId, questionId, etAnswer.getText().toString().trim(), realm, realmConfiguration);
        }
    }

    @Override
    protected void initQuestionData(ModuleQuestionRealm question) {
        if (Validator.isValid(question.getHint())) {
            etAnswer.setHint(question.getHint());
        }
    }
}
