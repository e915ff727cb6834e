/*
 * Base class holding what the question pages share. Arguments built by pageArguments are read in
 * onCreate; a subclass's onCreateView calls inflatePage and then setNavigationListener, and
 * onResume calls initData, which loads the question from Realm, fills labels, progress and the
 * instruction tooltip, then hands the question to initQuestionData and manageButtons. The arrow
 * buttons call the subclass's validate and saveAnswer before telling the
 * NavigationItemClickListener to move. A Realm instance opened here is closed in onDestroy.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.utils.DataFormatter;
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
 * Parts shared by the text, picture and grid question pages: arguments, question and section
 * labels, progress, instruction tooltip, back/forward/cancel buttons and the finish button of a
 * read-only survey.
 */
public abstract class QuestionPageFragment extends SurveyQuestionFragment {

    protected long questionId;
    private long totalQuestions;
    protected String surveyTsyncId;
    /**
     * True unless the arguments say otherwise; a read-only page skips validation and saving when
     * navigating.
     */
    protected boolean editable = true;

    protected View mView;
    protected Context mContext;
    private TextView tvQuestion, tvProgress, tvQuestionSection;
    private ImageView ivInstruction;
    private ImageButton rightArrow;
    protected Realm realm;
    protected RealmConfiguration realmConfiguration;
    /**
     * Set only when openRealm opens the instance itself, so onDestroy closes just that one; a
     * realm given through setRealm before openRealm has opened one is left for its owner to close.
     */
    private boolean ownsRealm;
    private DialogManager dialogManager;
    private NavigationItemClickListener listener;
    protected ViewToolTip.TooltipView viewTooltip;
    /**
     * Both are filled by initData: the tooltip text is read when the icon is tapped and the alert
     * text when showAlert runs, so before initData they are null.
     */
    private String instructionText, alertMessage;

    /**
     * These keys must match the ones read in onCreate and getFragmentQuestion.
     */
    protected static Bundle pageArguments(long questionId, long totalQuestions, String surveyTsyncId, boolean editable) {
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putBoolean("editable", editable);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: question 0, total 0, no survey id,
        // editable true.
        if (getArguments() != null) {
            questionId = getArguments().getLong("question_id");
            totalQuestions = getArguments().getLong("total_questions");
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            editable = getArguments().getBoolean("editable");
        }
    }

    /**
     * Inflates the page's layout into mView and binds its labels and instruction icon.
     */
    protected void inflatePage(LayoutInflater inflater, ViewGroup container, int layout, int questionTextId) {
        // Must run before the page uses mView, mContext, realm or dialogManager; getActivity() is
        // used directly, so the fragment has to be attached here.
        mContext = getContext();
        dialogManager = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        openRealm();
        mView = inflater.inflate(layout, container, false);
        tvQuestionSection = mView.findViewById(R.id.tv_section_text);
        tvQuestion = mView.findViewById(questionTextId);
        tvProgress = mView.findViewById(R.id.tv_survey_progress);
        initInstructionView();
    }

    private void initInstructionView() {
        ivInstruction = mView.findViewById(R.id.iv_instruction);
        // A new tooltip is built on every tap and kept in viewTooltip so navigation and
        // onPauseFragment can close it; with autoHide off it stays until tapped or removed.
        ivInstruction.setOnClickListener(v -> viewTooltip = ViewToolTip.on(ivInstruction)
                .position(ViewToolTip.Position.BOTTOM)
                .arrowSourceMargin(0)
                .arrowTargetMargin(0)
                .text(instructionText)
                .clickToHide(true)
                .autoHide(false, 0L)
                .withLifeCycleOwner(QuestionPageFragment.this)
                .animation(new ViewToolTip.FadeTooltipAnimation(250L))
                .onDisplay(view -> Log.d("ViewToolTip", "onDisplay"))
                .onHide(view -> Log.d("ViewToolTip", "onHide"))
                .show());
    }

    protected void openRealm() {
        // A configuration given through setRealm is kept; otherwise the module's shared
        // configuration is used.
        if (realmConfiguration == null) realmConfiguration = SurveyModuleConfig.configuration;
        // An open instance is reused and a missing or closed one is replaced, so validate,
        // saveAnswer and initData can each call this before querying.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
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
        // Shows order over total, e.g. question order 3 of 10 questions reads 3/10.
        tvProgress.setText(DataFormatter.toString(questionOrder) + "/" + DataFormatter.toString(totalQuestions));
    }

    /**
     * Whether the answer may be left forward; when it may not, the page has shown its alert.
     */
    protected abstract boolean validate();

    /**
     * Shows the question's alert, or the generic one when the question has none.
     */
    protected void showAlert() {
        // The question's constraint message is used when it has text, otherwise the generic alert
        // string.
        dialogManager.showSimpleAlert(getString(R.string.alert_title),
                Validator.isValid(alertMessage) ? alertMessage : getString(R.string.alert_generic), null);
    }

    @Override
    public void setNavigationListener() {
        ImageButton leftArrow = mView.findViewById(R.id.form_back_button);
        rightArrow = mView.findViewById(R.id.form_forward_button);
        // Going back keeps the answer without checking it.
        leftArrow.setOnClickListener(v -> {
            // The tooltip is closed before the listener moves the pager; with no listener set the
            // tap only saves.
            if (editable) saveAnswer();
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) listener.onClickLeft();
        });
        rightArrow.setOnClickListener(v -> {
            if (editable) {
                // A failed check stops here, after validate has shown its alert, so nothing is
                // saved and the page stays; read-only pages skip both steps and just move on.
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
        // questionId stays 0 until onCreate has read the arguments, so a call made earlier reads
        // them directly.
        if (questionId == 0 && getArguments() != null) {
            return getArguments().getLong("question_id");
        }
        return questionId;
    }

    @Override
    public void initData() {
        openRealm();
        // Language for the section label, from the default preferences key LANG, falling back to
        // en.
        String lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG", "en");
        ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0).findFirst();
        // A missing or soft-deleted question leaves the page as inflated: no labels, progress,
        // page data or button changes.
        if (question == null) {
            return;
        }
        String quesText = SurveyUtil.getTranslatedMenuLabel(mContext, question.getText(), question.getTranslated_text(), "");
        String quesCode = question.getQuestion_code();
        instructionText = SurveyUtil.getTranslatedLabel(mContext, question.getInstruction(), question.getTranslated_instruction());
        // The instruction icon is shown only when the translated instruction has text.
        ivInstruction.setVisibility(Validator.isValid(instructionText) ? View.VISIBLE : View.GONE);
        alertMessage = question.getConstraint_message();
        setProgressView(question.getOrder());
        // The question code, or an empty string when there is none, is joined to the translated
        // question text with a space.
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
        // Runs after the labels and alert text are set; manageButtons then compares the question's
        // order with totalQuestions.
        initQuestionData(question);
        manageButtons(question.getOrder());
    }

    /**
     * The page's own use of its question, after the labels are set.
     */
    protected void initQuestionData(ModuleQuestionRealm question) {
    }

    @Override
    public void initView() {
    }

    /**
     * On the last question of a read-only survey a finish button replaces the right arrow.
     */
    @Override
    public void manageButtons(long questionOrder) {
        // Exact match only: the page whose order equals totalQuestions, e.g. 10 of 10, gets the
        // finish button, and only when read-only; editable pages keep the arrow.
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
        // initData runs on every resume, so labels and page data are reloaded each time the page
        // returns.
        super.onResume();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an instance this class opened is closed, and the fields are reset so a later
        // openRealm opens a fresh one.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
            ownsRealm = false;
        }
    }

    @Override
    public void onPauseFragment() {
        // Removes an open tooltip when the pager leaves this page.
        if (viewTooltip != null) {
            viewTooltip.remove();
        }
    }

    @Override
    public void onResumeFragment() {
        // Hides the keyboard for whichever view has focus in the activity's window.
        manageKeyboard();
    }
}
