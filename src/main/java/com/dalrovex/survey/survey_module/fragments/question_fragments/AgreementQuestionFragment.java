/*
 * Shows one survey question answered with a single checkbox, restores any stored answer from Realm
 * and writes the current answer back when the user moves between questions. newInstance packs the
 * question id, total count, parent survey id and editable flag into arguments that onCreate reads
 * back. onCreateView opens Realm, inflates and binds the views, restores the stored answer and
 * wires the navigation buttons. onResume then starts location updates and fills in question text,
 * instructions, progress and section labels. A Realm this fragment opened itself is closed in
 * onDestroy.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.SurveyQuestionFragment;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.utils.DataFormatter;
import com.dalrovex.survey.survey_module.utils.ResponseHandler;
import com.dalrovex.survey.survey_module.utils.SurveyQueryHelper;
import com.dalrovex.survey.survey_module.utils.SurveyTextViewBuilder;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.survey.survey_module.widgets.ViewToolTip;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

/**
 * Use the {@link AgreementQuestionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AgreementQuestionFragment extends SurveyQuestionFragment implements View.OnClickListener, OnLocationUpdatedListener {

    /**
     * Identifies both the question row and the matching response row, and is read from the
     * "question_id" argument.
     */
    private long questionId;
    private long totalQuestions;
    /**
     * Parent survey id, matched against "parent_tsync_id" when reading a response and passed to
     * ResponseHandler when saving one.
     */
    private String surveyTSyncId;

    private View mView;
    private TextView tvQuestion, tvProgress, tvQuestionSection, tvInstructions;
    private ImageView ivInstruction;
    private CheckBox cbInput;
    private ImageButton leftArrow, rightArrow;
    private Context mContext;
    private long quesOrder;
    private long sectionId;
    private Location location;
    private String quesOrderText;
    private String quesText, quesCode;
    private String totalQuesText;
    private Button btnCancel;
    private Realm realm;
    private RealmConfiguration realmConfiguration;
    /**
     * True only when openRealm obtained the instance itself; onDestroy closes the Realm only then,
     * so an instance handed in through setRealm stays open.
     */
    private boolean ownsRealm;
    private DialogManager dialogManager;
    private String ansText = "";
    private String progressText;
    private String lang;
    /**
     * Boxed so it can stay null until initDataEnglish or checkMandatoryStatus reads it from the
     * question row.
     */
    private Boolean isRequired;
    private String alertMessage;
    /**
     * Defaults to true but is replaced by the "editable" argument in onCreate; when false, answers
     * are neither validated nor saved.
     */
    private boolean editable = true;
    private ViewToolTip.TooltipView viewTooltip;
    private String instructionText;

    private NavigationItemClickListener listener;
    private FisLocation fisLocation;

    public AgreementQuestionFragment() {

    }

    /**
     * Arguments go into a Bundle so they survive fragment recreation; onCreate reads them back
     * under the same keys.
     */
    public static AgreementQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTSyncId, boolean editable) {
        AgreementQuestionFragment fragment = new AgreementQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTSyncId);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong("question_id");
            totalQuestions = getArguments().getLong("total_questions");
            surveyTSyncId = getArguments().getString("survey_tsync_id");
            editable = getArguments().getBoolean("editable");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();
        // Created here so it exists before any forward click can call checkMandatoryStatus, which
        // shows its alert.
        dialogManager = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        // Must run before manageFragmentType, because initAgreementQuestion queries Realm for a
        // stored answer.
        openRealm();
        manageFragmentType(inflater, container);
        // Runs after inflation because it looks up the buttons and checkbox in mView.
        setNavigationListener();
        return mView;
    }

    /**
     * inflate agreement layout and initialize elements
     */
    private void manageFragmentType(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_survey_agreement, container, false);
        initAgreementQuestion();

    }

    private void initAgreementQuestion() {
        initInstructionView();
        tvQuestionSection = (TextView) bindView(R.id.tv_section_text);
        tvQuestion = (TextView) bindView(R.id.tv_parent_select);
        tvProgress = (TextView) bindView(R.id.tv_survey_progress);
        tvInstructions = (TextView) bindView(R.id.tv_instruction);
        cbInput = (CheckBox) bindView(R.id.cb_input);
        tvQuestionSection.setMovementMethod(new ScrollingMovementMethod());
        tvQuestion.setMovementMethod(new ScrollingMovementMethod());

        // Looks for a non-deleted response for this survey and question; null means none is
        // stored, so the box stays unchecked and ansText stays empty.
        final ModuleIndividualResponseRealm responseRealm = realm.where(ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTSyncId)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0).findFirst();

        if (responseRealm != null) {
            if (Validator.isValid(responseRealm.getAnswer_text())) {
                // Example: a stored "1" checks the box and sets ansText to "1"; a stored "2"
                // leaves it unchecked and sets ansText to "0".
                Integer val = ValueConversionUtility.toInteger(responseRealm.getAnswer_text());
                cbInput.setChecked(val == 1);
                // Set by hand because the checked-change listener is only attached later in
                // setNavigationListener, so restoring the state does not fire it.
                ansText = (val == 1) ? "1" : "0";
            }

            // The enabled state is applied only inside this branch, when a stored response exists.
            cbInput.setEnabled(editable);
        }
    }

    private void initInstructionView() {
        ivInstruction = (ImageView) bindView(R.id.iv_instruction);
        // The tooltip is built on each tap from the instructionText that initDataEnglish loaded;
        // it stays until clicked, and the reference is kept so navigation can close it.
        ivInstruction.setOnClickListener(v -> viewTooltip = ViewToolTip
                .on(ivInstruction)
                .position(ViewToolTip.Position.BOTTOM)
                .arrowSourceMargin(0)
                .arrowTargetMargin(0)
                .text(instructionText)
                .clickToHide(true)
                .autoHide(false, 0L)
                .withLifeCycleOwner(AgreementQuestionFragment.this)
                .animation(new ViewToolTip.FadeTooltipAnimation(250L))
                .onDisplay(view -> Log.d("ViewToolTip", "onDisplay"))
                .onHide(view -> Log.d("ViewToolTip", "onHide"))
                .show());
    }

    private View bindView(int id) {
        return mView.findViewById(id);
    }

    private void openRealm() {
        // Uses the module-wide configuration only when setRealm has not supplied one.
        if (realmConfiguration == null) realmConfiguration = SurveyModuleConfig.configuration;
        // Opens a new instance when there is none or the held one is closed, and marks it as owned
        // by this fragment.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }

    /**
     * Call before onCreateView so openRealm reuses this instance; ownsRealm is left unchanged, so
     * this fragment will not close it.
     */
    public void setRealm(Realm realm, RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.realmConfiguration = realmConfiguration;
    }


    /**
     * set progress text as current question order / total questions
     */
    @Override
    public void setProgressView(long quesOrder) {
        // Example: question order 3 out of 10 questions gives the text "3/10".
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(quesOrder);
        progressText = quesOrderText + ("/" + totalQuesText);
        if (Validator.isValid(progressText)) {
            tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
        }
    }

    /**
     * load question details from database and populate the question views
     */
    private void initDataEnglish() {
        // Runs again here because this path starts from onResume, and a closed instance must be
        // reopened before querying.
        openRealm();
        ModuleQuestionRealm qdt = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0).findFirst();

        if (qdt != null) {
            quesText = SurveyUtil.getTranslatedMenuLabel(mContext, qdt.getText(), qdt.getTranslated_text(), "");
            sectionId = qdt.getSection();
            quesOrder = qdt.getOrder();
            quesCode = qdt.getQuestion_code();

            // Holds the text for the instruction tooltip; the instruction TextView is filled only
            // when it is valid.
            instructionText = SurveyUtil.getTranslatedLabel(getContext(), qdt.getInstruction(), qdt.getTranslated_instruction());
            if (Validator.isValid(instructionText))
                tvInstructions.setText(instructionText);

            // The question's own constraint message is preferred; otherwise the generic alert
            // string is used when a required box is left unchecked.
            if (Validator.isValid(qdt.getConstraint_message())) {
                alertMessage = qdt.getConstraint_message();
            } else {
                alertMessage = getString(R.string.alert_generic);
            }

            isRequired 	  = qdt.getIs_required();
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

            // Runs last because it needs quesOrder from the question row.
            manageButtons(quesOrder);
        }
    }

    public void setListener(NavigationItemClickListener listener) {
        this.listener = listener;
    }

    private boolean checkMandatoryStatus()
    {
        // isRequired can still be null if initData has not run or threw, so the question row is
        // read again.
        if(isRequired == null)
        {
            ModuleQuestionRealm qdt = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0)
                    .findFirst();

            if (qdt != null) isRequired = qdt.getIs_required();
        }
        // Passes when the question is optional or the box is checked; otherwise it shows the alert
        // and returns false so the caller stays on this question.
        if (!isRequired) return true;
        if (cbInput.isChecked()) return true;

        dialogManager.showSimpleAlert(getString(R.string.alert_title), alertMessage, null);

        return false;
    }

    /**
     * set listener of buttons(left, right) on screen defined in question in database
     * listener to controls navigation to other questions part
     */
    @Override
    public void setNavigationListener() {
        leftArrow = (ImageButton) bindView(R.id.form_back_button);
        rightArrow = (ImageButton) bindView(R.id.form_forward_button);
        btnCancel = (Button) bindView(R.id.btn_cancel);
        leftArrow.setOnClickListener(v -> {
            // Disabled during the save to block repeated taps; going back saves without the
            // mandatory check, so a required question can be left backwards unchecked.
            leftArrow.setEnabled(false);
            if (editable) {
                saveAnswer();
            }
            leftArrow.setEnabled(true);
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) listener.onClickLeft();
        });

        rightArrow.setOnClickListener(v -> {
            rightArrow.setEnabled(false);
            if (editable) {
                // In editable mode the answer is saved and navigation happens only after the check
                // passes; the button is re-enabled either way so the user can retry after the
                // alert.
                boolean status = checkMandatoryStatus();
                if (status) {
                    saveAnswer();
                    SurveyUtilities.closeToolTipView(viewTooltip);
                    if (listener != null) listener.onClickRight();
                }
                rightArrow.setEnabled(true);
            } else {
                // Read-only mode moves forward with no validation and no save.
                rightArrow.setEnabled(true);
                if (listener != null) listener.onClickRight();
            }
        });

        // ansText holds "1" or "0" once the user toggles the box or a stored answer is restored;
        // otherwise it stays "" and that empty value is what saveAnswer writes.
        cbInput.setOnCheckedChangeListener((buttonView, isChecked) -> ansText = String.valueOf((isChecked) ? 1 : 0));

        btnCancel.setOnClickListener(v -> {
            if (listener != null) listener.onClickCancel();
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public long getFragmentQuestion() {
        // Falls back to the arguments while questionId is still 0, for example when called before
        // onCreate.
        long question_id = questionId;
        if (question_id == 0 && getArguments() != null) {
            question_id = getArguments().getLong("question_id");
        }
        return question_id;
    }

    /**
     * save checkbox answer to database
     */
    @Override
    public void saveAnswer() {
        // Writes the current ansText, which is "" if the box was never toggled and no answer was
        // restored, under this survey and question.
        ResponseHandler.saveTextResponse(mContext, surveyTSyncId, questionId, ansText, realm, realmConfiguration);
    }

    @Override
    public void initData() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Falls back to "en" when no language has been stored.
        lang = preferences.getString("LANG", "en");
        // Exceptions while loading are only printed, so the views can stay empty if the question
        // lookup fails.
        try {
            initDataEnglish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
    }

    /**
     * @param questionOrder on the last question in read-only mode, replace the right button with a finish button
     */
    @Override
    public void manageButtons(long questionOrder) {
        // Only on the last question in read-only mode is the forward arrow swapped for a finish
        // button, which reuses the forward callback.
        if (questionOrder == totalQuestions && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button submit = (Button) mView.findViewById(R.id.btn_submit);
            submit.setVisibility(View.VISIBLE);
            submit.setText(getString(R.string.finish));
            submit.setOnClickListener(v -> listener.onClickRight());
        }
    }

    @Override
    public void manageKeyboard() {
        UIUtility.hideKeyBoard(getContext(), mView);
    }

    private void startLocation() {
        // Location updates start on each resume and are stopped in onPause.
        fisLocation = LocationManager.getSmartLocationWithInterval(mContext, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Location starts first, then the question data is reloaded, so each return to the
        // fragment shows the current database content.
        startLocation();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fisLocation != null) {
            fisLocation.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance only if this fragment opened it, then clears the flag so it is not
        // closed twice.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            ownsRealm = false;
        }
    }

    @Override
    public void onPauseFragment() {
        // Hides the keyboard for whichever view in the activity holds focus when this question is
        // left.
        UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }

    /**
     * set and save latest location using LocationManager
     *
     * @param l latest location of user
     */
    @Override
    public void onLocationUpdated(Location l) {
        // Each update is saved through LocationManager and also kept in the location field.
        LocationManager.saveLatestLocation(mContext, l);
        location = l;
    }
}
