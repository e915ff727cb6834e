/*
 * Shows one date question of a survey, with any answer saved for it, and records the picked date
 * as epoch milliseconds in text form. onCreate reads the arguments from newInstance, onCreateView
 * opens Realm, inflates the layout, binds the views and wires the arrows, and onResume (through
 * initData) loads the question record and any stored response into those views. A date picked in
 * DatePickerDialog arrives in onDateSet, which updates answerText and the field. The arrow
 * handlers run checkMandatoryStatus and validate on answerText before saveAnswer writes it through
 * ResponseHandler. The Realm comes either from setRealm, which leaves it open for its caller, or
 * from openRealm, which marks it for closing in onDestroy.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.SurveyQuestionFragment;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.utils.DataFormatter;
import com.dalrovex.survey.survey_module.utils.DateTime;
import com.dalrovex.survey.survey_module.utils.QuestionTypeUtil;
import com.dalrovex.survey.survey_module.utils.ResponseHandler;
import com.dalrovex.survey.survey_module.utils.SurveyQueryHelper;
import com.dalrovex.survey.survey_module.utils.SurveyTextViewBuilder;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.survey.survey_module.widgets.ViewToolTip;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements OnDateSetListener so the picker opened by showDatePicker reports the chosen day back
 * into onDateSet on this fragment.
 */
public class DateQuestionFragment extends SurveyQuestionFragment implements DatePickerDialog.OnDateSetListener {

    View mView;
    Context mContext;
    private long questionId, totalQuestions, sectionId, quesOrder;
    private String questionType, surveyTsyncId, instructionText, quesText, quesCode, totalQuesText, quesOrderText,
            progressText, alertMessage, dateOfBirth, lang;
    /**
     * Stays null until the question record is read, either by initDataEnglish or lazily by
     * checkMandatoryStatus.
     */
    private Boolean isRequired;
    private ImageButton leftArrow, rightArrow;
    private Button cancel;
    private ImageView ivDate, ivInstruction;
    private TextView tvQuestionSection, tvQuestion, tvProgress;
    private EditText etAnswer;

    private DialogManager alertDialog;
    private ViewToolTip.TooltipView viewTooltip;

    private OnFragmentInteractionListener mListener;
    NavigationItemClickListener listener;
    Realm realm;
    private RealmConfiguration realmConfiguration;
    /**
     * The picked date as epoch milliseconds in decimal text; it stays empty until onDateSet or
     * setEditTextData fills it, and saveAnswer writes nothing while Validator.isValid rejects it.
     */
    String answerText = "";

    /**
     * When false the screen is read-only: the picker is never wired, nothing is saved, the right
     * arrow moves on without checks, and the last question gets a finish button.
     */
    private boolean editable = true;
    /**
     * True only when openRealm obtained the instance itself; onDestroy closes the Realm only in
     * that case, so an instance passed to setRealm is left to its caller.
     */
    private boolean ownsRealm = false;

    public DateQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Creates an editable fragment, since "editable" is left out of the arguments; a null type is
     * stored as an empty string so onCreate never reads a null type.
     */
    public static DateQuestionFragment newInstance(long questionID, String questionType, long totalQuestion, String surveyTSyncId) {
        DateQuestionFragment fragment = new DateQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionID);
        args.putLong("total_questions", totalQuestion);
        args.putString("survey_tsync_id", surveyTSyncId);
        if (questionType == null) {
            args.putString("question_type", "");
        } else {
            args.putString("question_type", questionType);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory, but stores the editable flag so the question can be shown
     * read-only.
     */
    public static DateQuestionFragment newInstance(long questionID, String questionType, long totalQuestion, String surveyTSyncId, boolean isEditable) {
        DateQuestionFragment fragment = new DateQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionID);
        args.putLong("total_questions", totalQuestion);
        args.putString("survey_tsync_id", surveyTSyncId);
        args.putBoolean("editable", isEditable);
        if (questionType == null) {
            args.putString("question_type", "");
        } else {
            args.putString("question_type", questionType);
        }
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
            questionType = getArguments().getString("question_type");
            // The first newInstance never puts "editable", so an absent key reads as editable.
            editable = getArguments().getBoolean("editable", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        openRealm();
        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        manageFragmentType(inflater, container);
        setNavigationListener();
        return mView;
    }

    /**
     * Uses the module-wide configuration unless setRealm supplied one, and opens a new instance
     * only when there is none or the held one is closed. Each query method calls this first, so a
     * closed instance is replaced before use.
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
     * Lowercases the type before QuestionTypeUtil.typeDate sees it in initDataEnglish. The inflate
     * must come before initViewDate and setNavigationListener, because bindView looks views up in
     * mView.
     */
    private void manageFragmentType(LayoutInflater inflater, ViewGroup container) {
        if (questionType != null) {
            questionType = questionType.toLowerCase();
        }
        mView = inflater.inflate(R.layout.fragment_date_question, container, false);
        initViewDate();
    }

    /**
     * Because openRealm keeps any open non-null instance, a Realm set here is used for every
     * query. ownsRealm is cleared so onDestroy does not close it.
     */
    public void setRealm(Realm realm, RealmConfiguration configuration) {
        this.realm = realm;
        this.realmConfiguration = configuration;
        this.ownsRealm = false;
    }

    /**
     * Returns true at once for optional questions. For required ones it checks the text shown in
     * the field, not answerText, and shows alertMessage when the field is empty. isRequired is
     * fetched here when initData has not loaded it yet.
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
        boolean flag = Validator.isValid(etAnswer.getText().toString());
        if (!flag) {
            alertDialog.showSimpleAlert(getString(R.string.alert_title),
                    alertMessage, null);
        }
        return flag;
    }

    /**
     * Defers the rule check on answerText to SurveyUtilities.isValidAnswer. On failure a null
     * alertMessage means initData has not run, so the message is read from the question's
     * constraint text; otherwise the loaded alertMessage is used, and the generic alert covers
     * both when the text is invalid.
     */
    private boolean validate() {
        openRealm();
        if (SurveyUtilities.isValidAnswer(realm, mContext,
                questionId, surveyTsyncId, answerText, realmConfiguration)) {
            return true;
        } else {
            String message = getString(R.string.alert_generic);
            if (alertMessage == null) {
                ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class)
                        .equalTo("id", questionId)
                        .equalTo("softDeleted", 0)
                        .findFirst();
                if (moduleQuestionRealm != null
                        && Validator.isValid(moduleQuestionRealm.getConstraint_message())) {
                    message = moduleQuestionRealm.getConstraint_message();
                }
            } else if (Validator.isValid(alertMessage)) {
                message = alertMessage;
            }
            alertDialog.showSimpleAlert(getString(R.string.alert_title),
                    message, null);
            return false;
        }

    }


    /**
     * Back saves without any checks and always navigates. Forward saves and navigates only after
     * both checks pass, and because && short-circuits, validate is skipped when the mandatory
     * check already showed an alert.
     */
    @Override
    public void setNavigationListener() {
        leftArrow = (ImageButton) bindView(R.id.form_back_button);
        rightArrow = (ImageButton) bindView(R.id.form_forward_button);
        cancel = (Button) bindView(R.id.btn_cancel);
        leftArrow.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Disabled only for the length of the save, to ignore taps that arrive while it
                // runs.
                leftArrow.setEnabled(false);
                if (editable) {
                    saveAnswer();
                }
                leftArrow.setEnabled(true);
                SurveyUtilities.closeToolTipView(viewTooltip);
                if (listener != null) {
                    listener.onClickLeft();
                }
            }
        });
        rightArrow.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // After a successful move forward the arrow stays disabled; onResume enables it
                // again once this page is visible once more.
                rightArrow.setEnabled(false);
                if (editable) {
                    if (checkMandatoryStatus() && validate()) {
                        saveAnswer();
                        SurveyUtilities.closeToolTipView(viewTooltip);
                        if (listener != null) {
                            listener.onClickRight();
                        }
                    } else {
                        rightArrow.setEnabled(true);
                    }
                } else {
                    // Read-only pages skip validation and saving and just move on.
                    rightArrow.setEnabled(true);
                    if (listener != null) {
                        listener.onClickRight();
                    }
                }
            }
        });
        cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (listener != null) {
                    listener.onClickCancel();
                }
            }
        });
    }

    @Override
    public void saveAnswer() {
        // Writes the trimmed millisecond text only when both the answer and the survey id pass
        // Validator.isValid, so an unanswered question leaves any stored response untouched.
        if (Validator.isValid(answerText) && Validator.isValid(surveyTsyncId)) {
            ResponseHandler.saveTextResponse(mContext, surveyTsyncId, questionId, answerText.trim(), realm, realmConfiguration);
        }
    }

    private void initInstructionView() {
        ivInstruction = (ImageView) bindView(R.id.iv_instruction);
        // Each tap builds a new tooltip and keeps it in viewTooltip, so the arrow handlers and
        // onPauseFragment can close it.
        ivInstruction.setOnClickListener(v ->
                viewTooltip = ViewToolTip.on(ivInstruction)
                        .position(ViewToolTip.Position.BOTTOM)
                        .arrowSourceMargin(0)
                        .arrowTargetMargin(0)
                        .text(instructionText)
                        .clickToHide(true)
                        .autoHide(false, 0)
                        .withLifeCycleOwner(DateQuestionFragment.this)
                        .animation(new ViewToolTip.FadeTooltipAnimation(250))
                        .onDisplay(view -> Log.d("ViewToolTip", "onDisplay"))
                        .onHide(view -> Log.d("ViewToolTip", "onHide"))
                        .show());
    }


    private void initCommonViewSelect() {
        initInstructionView();
        tvQuestionSection = (TextView) bindView(R.id.tv_section_text);
        tvQuestion = (TextView) bindView(R.id.tv_parent_text);
        tvProgress = (TextView) bindView(R.id.tv_survey_progress);
        etAnswer = (EditText) bindView(R.id.et_parent_text);
        // Not focusable, so tapping the field opens no keyboard; in editable mode the tap opens
        // the date picker instead.
        etAnswer.setFocusable(false);
    }

    private void initViewDate() {
        initCommonViewSelect();
        ivDate = (ImageView) bindView(R.id.iv_date);
        // Without these listeners a read-only page shows the date but cannot change it.
        if (editable) {
            ivDate.setOnClickListener(v -> showDatePicker());
            etAnswer.setOnClickListener(v -> showDatePicker());
        }
    }

    private View bindView(int resID) {
        return mView.findViewById(resID);
    }

    /**
     * Seeds the dialog with the stored answer, or with today when answerText is empty.
     * Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the month passes
     * through unchanged.
     */
    private void showDatePicker() {
        DateTime date = null;
        if (Validator.isValid(answerText)) {
            long selectedDate = ValueConversionUtility.toLong(answerText);
            date = new DateTime(selectedDate);
        }
        Calendar newCalendar = Calendar.getInstance();
        if (date != null) {
            newCalendar.setTime(date.getDate());
        }
        if (newCalendar != null) {
            new DatePickerDialog(mContext, this, newCalendar.get(Calendar.YEAR),
                    newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DATE)).show();
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void initView() {

    }

    @Override
    public void setProgressView(long order) {
        // Builds the "order/total" label; for example order 3 of 10 questions shows as "3/10",
        // given that DataFormatter renders the numbers as plain digits.
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(order);
        progressText = quesOrderText + "/" + totalQuesText;
        if (Validator.isValid(progressText)) {
            tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
        }
    }

    private void setEditTextData() {
        openRealm();
        // Takes the first response for this survey and question that is not soft-deleted.
        ModuleIndividualResponseRealm dateAnswer = realm.where(ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTsyncId)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();
        if (dateAnswer != null) {
            // The stored text is read as milliseconds and shown as weekday, day, short month name
            // and year. answerText is rewritten from the parsed number so later saves store the
            // same value.
            long millis = ValueConversionUtility.toLong(dateAnswer.getAnswer_text());
            DateTime date = new DateTime(millis);
            etAnswer.setText(date.getDateString("EEE dd MMM yyyy"));
            answerText = String.valueOf(millis);
        }
    }

    /**
     * method for handle UI with english data
     */
    private void initDataEnglish() {
        openRealm();
        // If no live question record matches, nothing below runs: texts, hint and buttons stay
        // unset and isRequired stays null.
        ModuleQuestionRealm ques = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();
        if (ques != null) {
            quesOrder = ques.getOrder();
            quesText = SurveyUtil.getTranslatedMenuLabel(mContext, ques.getText(), ques.getTranslated_text(), "");
            sectionId = ques.getSection();
            quesOrder = ques.getOrder();
            quesCode = ques.getQuestion_code();

            instructionText = SurveyUtil.getTranslatedLabel(getContext(), ques.getInstruction(),
                    ques.getTranslated_instruction());

            if (Validator.isValid(instructionText)) {
                ivInstruction.setVisibility(View.VISIBLE);
            } else {
                ivInstruction.setVisibility(View.GONE);
            }
            // Falling back to the generic alert leaves alertMessage non-null after loading, which
            // validate relies on to tell a loaded question from an unloaded one.
            if (Validator.isValid(ques.getConstraint_message())) {
                alertMessage = ques.getConstraint_message();
            } else {
                alertMessage = getString(R.string.alert_generic);
            }
            isRequired = ques.getIs_required();

            if (Validator.isValid(ques.getHint())) {
                etAnswer.setHint(ques.getHint());
            }
            setProgressView(quesOrder);

            SurveyTextViewBuilder.newBuilder()
                    .setTextView(tvQuestion)
                    .setTextSize((int) this.getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(this.getResources().getColor(R.color.black))
                    .setQuestionViewValue(DataFormatter.appendDataWithSpace(quesCode != null ? quesCode : "", quesText))
                    .build();

            SurveyTextViewBuilder.newBuilder()
                    .setTextView(tvQuestionSection)
                    .setTextSize((int) this.getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(this.getResources().getColor(R.color.app_theme_color))
                    .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(this.mContext, realm, sectionId, lang, realmConfiguration))
                    .build();
            // The saved answer is restored only when the type counts as a date, which is why
            // manageFragmentType lowercases the type first.
            if (QuestionTypeUtil.typeDate(questionType)) {
                setEditTextData();
            }
            manageButtons(quesOrder);
        }
    }

    @Override
    public void initData() {
        // The language preference must be read before initDataEnglish, which passes lang to the
        // section text lookup; "en" is used when none is stored.
        lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG", "en");
        // Any exception while loading is printed and swallowed, so onResume continues even if the
        // views are only partly filled.
        try {
            initDataEnglish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manageButtons(long order) {
        // Applies only to the last question in read-only mode: the forward arrow is hidden and a
        // finish button calls the same onClickRight as the arrow would.
        if (order == totalQuestions && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button submitBtn = (Button) mView.findViewById(R.id.btn_submit);
            submitBtn.setVisibility(View.VISIBLE);
            submitBtn.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    listener.onClickRight();
                }
            });
            submitBtn.setText(getString(R.string.finish));
        }
    }

    @Override
    public long getFragmentQuestion() {
        // Falls back to the arguments while questionId is still 0, for example when asked before
        // onCreate has run.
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
        // When a paged fragment becomes visible while already resumed, onResume is re-run so data
        // is reloaded and the forward arrow is enabled again; becoming hidden does nothing.
        if (isVisibleToUser) {
            if (isResumed()) {
                onResume();
                return;
            } else
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, even for pages not on screen; only the visible page
        // gets its forward arrow enabled again.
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
        // Closes the Realm only if this fragment opened it, and clears the flag so a second call
        // cannot close it twice.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            ownsRealm = false;
        }
    }

    @Override
    public void onPauseFragment() {
        // Removes an open tooltip when the page is paged away from, so it does not stay over the
        // next question.
        if (viewTooltip != null) {
            viewTooltip.remove();
        }
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // DatePicker months are zero-based, hence the +1: the 7th of the first month becomes
        // "7-1-" followed by the year.
        dateOfBirth = dayOfMonth + "-" + (month + 1) + "-" + year;
        DateTime date = new DateTime("dd-MM-yyyy", dateOfBirth);
        try {
            // Parsing uses the default time zone, so the stored value is local midnight of the
            // picked day; Locale.ENGLISH keeps the digit parsing independent of the device
            // language.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date mDate = sdf.parse(dateOfBirth);
            long timeInMilliseconds = mDate.getTime();
            // answerText is set before the field text; if parsing fails, both keep their old
            // values and the error is sent to Crashlytics.
            answerText = String.valueOf(timeInMilliseconds);
            etAnswer.setText(date.getDateString("EEE dd MMM yyyy"));
        } catch (ParseException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
