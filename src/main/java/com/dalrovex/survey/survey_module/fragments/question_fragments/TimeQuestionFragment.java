/*
 * A survey question screen that records a time of day and stores it as epoch milliseconds.
 * newInstance packs the question id, total count, survey sync id, type and optional editable flag
 * into a Bundle, and onCreate reads them back. onCreateView opens the Realm, inflates the layout,
 * binds views and wires the picker and navigation. Each onResume reloads the question metadata and
 * any saved response through initData. The picker's result reaches onTimeSet, which fills
 * answerText; the navigation arrows write it through saveAnswer. The Realm either comes from
 * setRealm, in which case the caller keeps it, or is opened by openRealm and closed in onDestroy.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.dalrovex.survey.survey_module.widgets.CustomTimePicker;
import com.dalrovex.survey.survey_module.widgets.ViewToolTip;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The fragment is its own TimePickerDialog listener, so the picked hour and minute come back
 * through onTimeSet below.
 */
public class TimeQuestionFragment extends SurveyQuestionFragment implements TimePickerDialog.OnTimeSetListener {

    private NavigationItemClickListener listener;
    private ViewToolTip.TooltipView viewTooltip;
    private long sectionId;
    private View mView;
    private String quesText, quesCode, instructionText, alertMessage, lang, progressText, totalQuesText, quesOrderText, pickedTime;
    private ImageView ivInstruction;
    private TextView tvQuestion;
    private TextView tvQuestionSection;
    private TextView tvProgress;
    /**
     * Holds the answer as a decimal string of epoch milliseconds. It stays empty until a time is
     * picked or a saved response is loaded, and saveAnswer writes nothing while it is empty.
     */
    private String answerText = "";
    private long quesOrder;
    /**
     * Boxed so that null can mean "not loaded yet". initDataEnglish sets it, and
     * checkMandatoryStatus queries it only if it is still null.
     */
    private Boolean isRequired;
    private RealmConfiguration realmConfiguration;
    private Realm realm;
    private String surveyTSyncId;
    private long questionId;
    private long totalQuestions;
    private String questionType;
    private Context mContext;
    private ImageButton leftArrow;
    private ImageButton rightArrow;
    private Button cancel;
    private EditText etAnswer;
    private ImageView ivTime;
    private DialogManager alertDialog;
    private CustomTimePicker customTimePicker;
    /**
     * When false, the picker listeners are not attached, answers are not saved, and the last
     * question shows a Finish button.
     */
    private boolean editable = true;
    /**
     * True only when openRealm created the current instance. onDestroy closes the Realm only in
     * that case, so an instance passed in through setRealm is left to its caller.
     */
    private boolean ownsRealm;

    /**
     * A null type is stored as an empty string. The "editable" key is left out, so onCreate falls
     * back to true.
     */
    public static TimeQuestionFragment newInstance(long questionId, String type, long totalQuestions, String surveyTSyncId) {
        TimeQuestionFragment fragment = new TimeQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("question_id", questionId);
        bundle.putLong("total_questions", totalQuestions);
        bundle.putString("survey_tsync_id", surveyTSyncId);
        if (type == null) {
            type = "";
        }
        bundle.putString("question_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as the four-argument factory, plus an explicit editable flag read in
     * onCreate.
     */
    public static TimeQuestionFragment newInstance(long questionId, String type, long totalQuestions, String surveyTSyncId, boolean editable) {
        TimeQuestionFragment fragment = new TimeQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("question_id", questionId);
        bundle.putLong("total_questions", totalQuestions);
        bundle.putString("survey_tsync_id", surveyTSyncId);
        bundle.putBoolean("editable", editable);
        if (type == null) {
            type = "";
        }
        bundle.putString("question_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listener may stay null. The arrow and cancel handlers check for that, but the Finish
     * button in manageButtons calls it directly.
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
            surveyTSyncId = getArguments().getString("survey_tsync_id");
            questionType = getArguments().getString("question_type");
            // The four-argument newInstance never stores "editable", so an absent key means
            // editable.
            editable = getArguments().getBoolean("editable", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Order matters here. The Realm must be open before any query, and mView must be inflated
        // by manageFragmentType before setNavigationListener, because bindView searches mView.
        mContext = getContext();
        openRealm();
        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        manageFragmentType(layoutInflater, viewGroup);
        setNavigationListener();
        return mView;
    }

    /**
     * Reuses the current Realm while it is open, including one passed in through setRealm. It
     * opens a new one, and takes ownership of it, only when none exists or the current one is
     * closed. The module-wide configuration is used only if no configuration was injected.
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
     * The lowercased type is written back to questionType, so the later QuestionTypeUtil.typeDate
     * check in initDataEnglish sees the lowercase form.
     */
    private void manageFragmentType(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        String type = questionType;
        if (type != null) {
            type = type.toLowerCase();
            questionType = type;
        }
        mView = layoutInflater.inflate(R.layout.fragment_time_question, viewGroup, false);
        initViewTime();

    }

    /**
     * Left empty because view binding happens in initViewTime, called from manageFragmentType.
     */
    @Override
    public void initView() {

    }

    /**
     * Marks the Realm as borrowed so that onDestroy does not close it. openRealm keeps using this
     * instance for as long as it stays open.
     */
    public void setRealm(Realm realmInternal, RealmConfiguration realmConfigurationInternal) {
        realm = realmInternal;
        realmConfiguration = realmConfigurationInternal;
        ownsRealm = false;
    }


    /**
     * Gate for the forward arrow. It loads is_required only when initData has not already set it.
     * Optional questions pass at once; required ones need non-empty text in the answer field, and
     * otherwise the cached alertMessage is shown.
     */
    private boolean checkMandatoryStatus() {
        openRealm();

        if (isRequired == null) {
            ModuleQuestionRealm moduleQuestion = realm.where(ModuleQuestionRealm.class).equalTo("id", questionId)
                    .equalTo("softDeleted", 0).findFirst();

            if (moduleQuestion != null) {
                isRequired = moduleQuestion.getIs_required();
            }
        }
        if (!isRequired) {
            return true;
        }
        // Checks the displayed field rather than answerText. Both onTimeSet and setEditTextData
        // fill the field and answerText together.
        boolean isValid = Validator.isValid(etAnswer.getText().toString());
        if (!isValid) {
            alertDialog.showSimpleAlert(getString(R.string.alert_title), alertMessage, null);
        }
        return isValid;
    }

    /**
     * Return true after validating answer values and show alert message if any
     */
    private boolean validate() {
        openRealm();
        boolean isValidAnswer = SurveyUtilities.isValidAnswer(realm, mContext, questionId, surveyTSyncId, answerText, realmConfiguration);
        if (isValidAnswer) {
            return true;
        }
        // Message precedence when validation fails. If no message is cached, the question's
        // constraint message from Realm is used when it is non-empty. A cached message is used
        // only if it is valid. Otherwise the generic alert text stays.
        String alertMessage = getString(R.string.alert_generic);
        if (this.alertMessage == null) {
            ModuleQuestionRealm realmQuestion = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();
            if (realmQuestion != null) {
                if (Validator.isValid(realmQuestion.getConstraint_message())) {
                    alertMessage = realmQuestion.getConstraint_message();
                }
            }
        } else if (Validator.isValid(this.alertMessage)) {
            alertMessage = this.alertMessage;
        }
        alertDialog.showSimpleAlert(getString(R.string.alert_title), alertMessage, null);
        return false;
    }

    @Override
    public void setNavigationListener() {
        leftArrow = (ImageButton) bindView(R.id.form_back_button);
        rightArrow = (ImageButton) bindView(R.id.form_forward_button);
        cancel = (Button) bindView(R.id.btn_cancel);
        // Going back saves without the mandatory check, so an unanswered required question does
        // not block backward navigation. The button is disabled only while the save runs.
        leftArrow.setOnClickListener(view -> {
            leftArrow.setEnabled(false);
            if (editable) {
                saveAnswer();
            }
            leftArrow.setEnabled(true);
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) listener.onClickLeft();
        });
        // Going forward checks the mandatory status before saving when editable. If the check
        // fails, the arrow is re-enabled so the user can retry. On success it stays disabled until
        // onResume enables it again, which blocks double taps. Read-only mode just navigates.
        rightArrow.setOnClickListener(view -> {
            rightArrow.setEnabled(false);
            if (editable) {
                if (checkMandatoryStatus()) {
                    saveAnswer();
                    SurveyUtilities.closeToolTipView(viewTooltip);
                    if (listener != null) listener.onClickRight();
                } else {
                    rightArrow.setEnabled(true);
                }
            } else {
                rightArrow.setEnabled(true);
                if (listener != null) listener.onClickRight();
            }
        });
        cancel.setOnClickListener(view -> {
            if (listener != null) listener.onClickCancel();
        });
    }

    @Override
    public void saveAnswer() {
        // Nothing is written until a time has been picked or loaded and a survey sync id is
        // present. The stored text is the trimmed milliseconds string.
        if (Validator.isValid(answerText) && Validator.isValid(surveyTSyncId)) {
            ResponseHandler.saveTextResponse(mContext, surveyTSyncId, questionId, answerText.trim(), realm, realmConfiguration);
        }
    }

    private void initInstructionView() {
        ivInstruction = (ImageView) bindView(R.id.iv_instruction);
        // The tooltip is kept in viewTooltip so the arrow handlers and onPauseFragment can close
        // it. It hides only on click, never on a timer.
        ivInstruction.setOnClickListener(view -> viewTooltip = ViewToolTip.on(ivInstruction)
                .position(ViewToolTip.Position.BOTTOM)
                .arrowSourceMargin(0).arrowTargetMargin(0)
                .text(instructionText).clickToHide(true).autoHide(false, 0L).withLifeCycleOwner(TimeQuestionFragment.this).animation(new ViewToolTip.FadeTooltipAnimation(250L))
                .onDisplay(v1 -> Log.d("ViewToolTip", "onDisplay"))
                .onHide(v1 -> Log.d("ViewToolTip", "onHide"))
                .show());
    }

    private void initCommonViewSelect() {
        initInstructionView();
        tvQuestionSection = (TextView) bindView(R.id.tv_section_text);
        tvQuestion = (TextView) bindView(R.id.tv_parent_text);
        tvProgress = (TextView) bindView(R.id.tv_survey_progress);
        etAnswer = (EditText) bindView(R.id.et_parent_text);
        // Not focusable, so no keyboard opens. The field can be filled only through the time
        // picker.
        etAnswer.setFocusable(false);

    }


    private void initViewTime() {
        initCommonViewSelect();
        ivTime = (ImageView) bindView(R.id.iv_time);
        // In read-only mode neither view gets a click listener, so the picker can never open.
        if (editable) {
            ivTime.setOnClickListener(view -> {
                showTimePicker();
            });
            etAnswer.setOnClickListener(view -> {
                showTimePicker();
            });
        }
    }

    private View bindView(int viewId) {
        return mView.findViewById(viewId);
    }

    /**
     * Preselects the saved answer if there is one, and otherwise the current time. For example, an
     * answerText of milliseconds for 13:05 opens the picker at hour 13, minute 5. The false
     * argument asks for 12-hour display.
     */
    public void showTimePicker() {
        Calendar cal = Calendar.getInstance();
        if (Validator.isValid(answerText)) {
            long previousTyping = ValueConversionUtility.toLong(answerText);
            DateTime typed = new DateTime(previousTyping);
            cal.setTime(typed.getDate());
        }
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        customTimePicker = new CustomTimePicker(mContext, this, hour, minute, false, LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_time_picker, null));
        customTimePicker.show();
        // The buttons are hidden after show(), because the dialog creates its buttons only when it
        // is shown and getButton would return nothing earlier.
        customTimePicker.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        customTimePicker.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
    }

    @Override
    public void setProgressView(long currentQuesNumber) {
        // Builds text such as "3/10" when the current number is 3 and the total is 10.
        // initDataEnglish passes the question's stored order here, not its position in the pager.
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(currentQuesNumber);
        progressText = quesOrderText + "/" + totalQuesText;
        if (Validator.isValid(progressText))
            tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
    }
    /**
     * Restores the first non-deleted response for this survey and question. It shows the response
     * as "hh:mm a" and re-stores answerText from the parsed long, so saving again writes the same
     * value.
     */
    private void setEditTextData() {
        openRealm();
        ModuleIndividualResponseRealm response = realm.where(ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTSyncId)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();
        if (response != null) {
            long previousTyping = ValueConversionUtility.toLong(response.getAnswer_text());
            DateTime typed = new DateTime(previousTyping);
            etAnswer.setText(typed.getDateString("hh:mm a"));
            answerText = String.valueOf(previousTyping);

        }
    }

    /**
     * Relies on onCreateView having bound ivInstruction, etAnswer and the text views already. If
     * no matching non-deleted question is found, nothing is filled in.
     */
    private void initDataEnglish(){
        openRealm();
        ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0)
                .findFirst();

        if (question != null) {
            quesOrder = question.getOrder();
            quesText = SurveyUtil.getTranslatedMenuLabel(mContext, question.getText(), question.getTranslated_text(),"");
            sectionId = question.getSection();
            quesOrder = question.getOrder();
            quesCode = question.getQuestion_code();
            instructionText = SurveyUtil.getTranslatedLabel(getContext(), question.getInstruction(), question.getTranslated_instruction());

            if (Validator.isValid(instructionText)) {
                ivInstruction.setVisibility(View.VISIBLE);
            } else {
                ivInstruction.setVisibility(View.GONE);
            }

            // Caches the message that checkMandatoryStatus shows. The generic text is used when
            // the question has no constraint message.
            if (Validator.isValid(question.getConstraint_message())) {
                alertMessage = question.getConstraint_message();
            }else {
                alertMessage = getString(R.string.alert_generic);
            }

            // Setting this here lets checkMandatoryStatus skip its own Realm lookup.
            isRequired = question.getIs_required();

            if (Validator.isValid(question.getHint())) {
                etAnswer.setHint(question.getHint());
            }
            setProgressView(quesOrder);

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
                    .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(mContext, realm, sectionId, lang, realmConfiguration))
                    .build();




            // A saved response is restored only when typeDate accepts the lowercased type from
            // manageFragmentType.
            if (QuestionTypeUtil.typeDate(questionType)) {
                setEditTextData();
            }

            manageButtons(quesOrder);
        }
    }

    @Override
    public void initData() {
        // Defaults to "en" when no language preference is stored. The value is passed to the
        // section text lookup.
        lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG", "en");

        // Any exception during loading is printed and dropped, so the screen may stay partly
        // filled instead of crashing.
        try {
            initDataEnglish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manageButtons(long questionOrder) {
        // Only the last question in read-only mode swaps the forward arrow for a Finish button.
        // Editable screens keep the arrow on every question.
        if (questionOrder == totalQuestions && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button submit = (Button) mView.findViewById(R.id.btn_submit);
            submit.setVisibility(View.VISIBLE);
            submit.setOnClickListener(v -> listener.onClickRight());
            submit.setText(getString(R.string.finish));
        }
    }

    @Override
    public long getFragmentQuestion() {
        // Falls back to the arguments while questionId is still 0, for example when asked before
        // onCreate has run.
        if (questionId == 0 && getArguments() != null)
            return getArguments().getLong("question_id");
        else
            return questionId;
    }

    @Override
    public void manageKeyboard() {
        if (getActivity() != null)
            UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
    }


    /**
     * When a pager page becomes visible while the fragment is already resumed, onResume is run
     * again so the data reloads.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads on every resume, even for pages that are not visible. The forward arrow,
        // disabled by a successful forward tap, is re-enabled only for the visible page.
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
    }

    @Override
    public void onDestroy() {
        // Only a Realm this fragment opened is closed. The flag is then reset so a later call
        // cannot close it twice.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
        }
        ownsRealm = false;
        super.onDestroy();
    }

    @Override
    public void onPauseFragment() {
        // Removes any open instruction tooltip when the page loses focus.
        if (viewTooltip != null) {
            viewTooltip.remove();
        }
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }


    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        try {
            String date = DateTime.getCurrentDateOrTime(UserTrueTime.getCurrentTrueTime(), "dd-MM-yyyy");
            boolean isPM = (hourOfDay >= 12);
            pickedTime = String.format("%02d:%02d %s", (hourOfDay == 12 || hourOfDay == 0) ? 12 : hourOfDay % 12, minute, isPM ? "PM" : "AM");

            String fullDateString = date + " " + pickedTime;

            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
            answerText = String.valueOf(format.parse(fullDateString).getTime());

            etAnswer.setText(pickedTime);

        } catch (ParseException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
