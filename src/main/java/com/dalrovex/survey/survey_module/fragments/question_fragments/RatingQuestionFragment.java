/*
 * Shows one survey question as a star rating bar, fills it from a Realm database and writes the
 * chosen rating back as a text response. The factory methods store the question id, total count,
 * survey tsync id, type and an optional editable flag in the arguments. onCreate copies them into
 * fields, onCreateView inflates and wires the views, and every onResume calls initData to load the
 * question text, section, instruction, star count and any saved rating. In editable mode the
 * forward arrow must pass the mandatory check and then validation before it saves, while the back
 * arrow saves with no checks. The Realm is either opened here and then closed in onDestroy, or
 * supplied through setRealm and left open.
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
import android.widget.RatingBar;
import android.widget.TextView;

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
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

public class RatingQuestionFragment extends SurveyQuestionFragment {


    /**
     * Argument key for the question id; getFragmentQuestion reads the same key when the field is
     * still zero.
     */
    private static final String ARG_PARAM1 = "question_id";
    private String instructionText;
    private String questionType;
    private String surveyTsyncId;


    private boolean isToolTipShowing;

    private long questionId;
    private long totalQuestions;
    private long sectionId;


    /**
     * Null until initDataEnglish or checkMandatoryStatus reads the question record; stays null if
     * no undeleted record exists.
     */
    private Boolean isRequired;
    /**
     * Holds the question's constraint message or the generic alert text once initDataEnglish runs;
     * validate treats null as "not loaded yet".
     */
    private String alertMessage;
    private String quesText;
    private String totalQuesText;
    private String quesOrderText;
    private String progressText;
    private String quesCode;
    private long quesOrder;
    private TextView tvQuestionSection;
    private TextView tvQuestion;
    private TextView tvProgress;
    private ImageView ivInstruction;

    private RatingBar mRatingBar;


    private ImageButton leftArrow,rightArrow;
    private Button cancel;

    private OnFragmentInteractionListener mListener;

    private DialogManager alertDialog;
    private RealmConfiguration realmConfiguration;
    /**
     * When false, the rating bar is disabled, nothing is saved, and forward navigation skips all
     * checks.
     */
    private boolean editable = true;

    Realm realm;
    /**
     * True only when openRealm created the current instance, so onDestroy never closes a Realm
     * handed in through setRealm.
     */
    private boolean ownsRealm;
    View mView;
    Context mContext;
    String lang;
    NavigationItemClickListener listener;
    public RatingQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * A null ques_type is stored as an empty string, so questionType is never null after onCreate
     * reads these arguments. No "editable" entry is stored.
     */
    public static RatingQuestionFragment newInstance(long param1, String ques_type, long total_questions,
                                                   String survey_tsync_id) {
        RatingQuestionFragment fragment = new RatingQuestionFragment();

        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1, param1);
        args.putLong("total_questions", total_questions);
        args.putString("survey_tsync_id", survey_tsync_id);


        if(ques_type==null)
            args.putString("question_type","");
        else
            args.putString("question_type",ques_type);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as the four-argument factory plus the editable flag; passing false gives a
     * read-only view with a Finish button on the last question.
     */
    public static RatingQuestionFragment newInstance(long param1, String ques_type, long total_questions,
                                                   String survey_tsync_id, boolean isEditable) {
        RatingQuestionFragment fragment = new RatingQuestionFragment();

        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1, param1);
        args.putLong("total_questions", total_questions);
        args.putString("survey_tsync_id", survey_tsync_id);
        args.putBoolean("editable", isEditable);


        if(ques_type==null)
            args.putString("question_type","");
        else
            args.putString("question_type",ques_type);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the back, forward and cancel events. The arrow and cancel handlers check it for
     * null, but the Finish button from manageButtons expects it to be set.
     */
    public void setListener(NavigationItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong(ARG_PARAM1);
            totalQuestions = getArguments().getLong("total_questions");
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            questionType = getArguments().getString("question_type");
            // A fragment built with the four-argument newInstance, which never stores
            // "editable", stays editable.
            editable = getArguments().getBoolean("editable", true);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();

        mView = inflater.inflate(R.layout.fragment_rating_question, container, false);


        // Opens or reuses the Realm before any data is loaded. The views are only bound here;
        // initData fills them later from onResume.
        openRealm();

        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());

        initViewTextArea();
        setNavigationListener();
        return mView;
    }

    /**
     * Assigned only when the instruction icon is tapped, so the navigation and pause handlers may
     * pass closeToolTipView a null value before any tooltip has been shown.
     */
    ViewToolTip.TooltipView viewTooltip;

    /**
     * Takes the module-wide configuration unless setRealm supplied one. Opens a new instance when
     * there is none or the current one is closed, and marks it as owned. For example, a shared
     * Realm closed by its owner is replaced here, and that new instance is closed in onDestroy.
     */
    private void openRealm() {
        if (realmConfiguration == null) {
            realmConfiguration =  SurveyModuleConfig.configuration;
        }

        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }
    /**
     * Marks the given instance as shared. openRealm keeps using it for as long as it stays open.
     */
    public void setRealm(Realm realm,RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.ownsRealm = false;
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * Loads isRequired from the question record when initData has not set it yet. A zero rating
     * counts as unanswered.
     */
    private boolean checkMandatoryStatus() {
        openRealm();
        if (isRequired == null) {
            ModuleQuestionRealm module = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0).findFirst();
            if (module != null)
                isRequired = module.getIs_required();
        }
        boolean reult = true;
        if (Boolean.TRUE.equals(isRequired)) {
            // getRating returns a float, so an untouched bar (0.0) fails a required question, and
            // any positive rating such as 1.0 passes.
            reult = mRatingBar.getRating() > 0;

            if (!reult) {
                alertDialog.showSimpleAlert(getString(R.string.alert_title), alertMessage, null);
            }
        }
        return reult;
    }

    private boolean validate() {
        // The rating goes to the validator as text, such as "3.0" for three stars.
        if (SurveyUtilities.isValidAnswer(realm, mContext, questionId, surveyTsyncId, String.valueOf(mRatingBar.getRating()), realmConfiguration))
            return true;

        // Prefer the question's constraint message, falling back to the generic alert
        String message = getString(R.string.alert_generic);
        // A null alertMessage means initDataEnglish has not set it, so the constraint message is
        // read from the record here.
        if (alertMessage == null) {
            ModuleQuestionRealm module = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0).findFirst();
            if (module != null && Validator.isValid(module.getConstraint_message()))
                message = module.getConstraint_message();
        } else if (Validator.isValid(alertMessage)) {
            message = alertMessage;
        }
        alertDialog.showSimpleAlert(getString(R.string.alert_title), message, null);
        return false;
    }

    @Override
    public void setNavigationListener() {
        leftArrow = (ImageButton) bindView(R.id.form_back_button);
        rightArrow = (ImageButton) bindView(R.id.form_forward_button);
        cancel = (Button) bindView(R.id.btn_cancel);

        // The button is disabled during the save to block a second trigger and is re-enabled right
        // after it. Going back skips the mandatory and validation checks, so an incomplete rating
        // is still stored.
        leftArrow.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                leftArrow.setEnabled(false);
                if(editable)
                    saveAnswer();
                leftArrow.setEnabled(true);
                SurveyUtilities.closeToolTipView(viewTooltip);
                if(listener!=null)
                    listener.onClickLeft();
            }
        });

        // On success the forward button stays disabled until onResume re-enables it. The && means
        // validate runs only after the mandatory check passes, so an empty required rating shows
        // just the mandatory alert.
        rightArrow.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                rightArrow.setEnabled(false);
                if(editable) {
                    if (checkMandatoryStatus() && validate()) {
                        saveAnswer();
                        SurveyUtilities.closeToolTipView(viewTooltip);
                        if(listener!=null)
                            listener.onClickRight();
                    }
                    else
                        rightArrow.setEnabled(true);
                }
                else {
                    // In read-only mode the forward move skips saving and all checks.
                    rightArrow.setEnabled(true);
                    if(listener!=null)
                        listener.onClickRight();
                }
            }
        });

        // Cancel closes the tooltip and notifies the listener without saving the rating.
        cancel.setOnClickListener(view -> {
            SurveyUtilities.closeToolTipView(viewTooltip);
            if(listener!=null)
                listener.onClickCancel();

        });
    }





    @Override
    public long getFragmentQuestion() {
       // questionId is still zero before onCreate copies the arguments, so the id is read from
       // them directly and is available earlier in the lifecycle.
       if(questionId==0 && getArguments()!=null)
           return getArguments().getLong(ARG_PARAM1);
        return questionId;
    }

    @Override
    public void saveAnswer() {
        // The rating is saved as its float text, so four stars become "4.0" and an unrated bar
        // "0.0". A save also needs a survey tsync id.
        if(Validator.isValid(String.valueOf(mRatingBar.getRating())) && Validator.isValid(surveyTsyncId))
            ResponseHandler.saveTextResponse(mContext, surveyTsyncId, questionId,
                    String.valueOf(mRatingBar.getRating()), realm, realmConfiguration);
    }

    private void initViewTextArea() {
        initInstructionView();
        this.tvQuestionSection = (TextView) bindView(R.id.tv_section_text);
        this.tvQuestion = (TextView) bindView(R.id.tv_parent_text);
        this.tvProgress = (TextView) bindView(R.id.tv_survey_progress);

        mRatingBar = (RatingBar) bindView(R.id.rbRating);
        // Read-only fragments keep the bar visible but block user changes.
        if(!editable)
            mRatingBar.setEnabled(false);
        mRatingBar.requestFocus();

    }

    private void initInstructionView() {
        ivInstruction = (ImageView) bindView(R.id.iv_instruction);

        // The tooltip is built on each tap from the current instructionText. It hides on click,
        // never hides by itself, and is bound to this fragment's lifecycle.
        ivInstruction.setOnClickListener(view -> {
            viewTooltip = ViewToolTip
                    .on(ivInstruction)
                    .position(ViewToolTip.Position.BOTTOM)
                    .arrowSourceMargin(0)
                    .arrowTargetMargin(0)
                    .text(instructionText)
                    .clickToHide(true)
                    .autoHide(false, 0)
                    .animation(new ViewToolTip.FadeTooltipAnimation(250))
                    .onDisplay(view1 -> Log.d("ViewToolTip", "onDisplay"))
                    .onHide(view1 -> Log.d("ViewToolTip", "onHide"))
                    .withLifeCycleOwner(this)
                    .show();
        });

    }

    private View bindView(int textView) {
        return mView.findViewById(textView);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    /**
     * Finds the undeleted response for this survey instance and question and converts its answer
     * text to stars, so "3.0" shows three stars. This runs on every reload, so an unsaved change
     * on the bar is replaced by the stored value.
     */
    private void setRatingValue() {
        openRealm();
        ModuleIndividualResponseRealm moduleIndividualResponse = realm.where(
                ModuleIndividualResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTsyncId)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0).findFirst();
        if (moduleIndividualResponse != null)
            this.mRatingBar.setRating(ValueConversionUtility.toFloat(moduleIndividualResponse.getAnswer_text()));

    }



    @Override
    public void setProgressView(long order) {
        // Joins the formatted order and total with a slash, giving 3/10 for question 3 of 10 when
        // both format as plain numbers.
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(order);
        progressText = quesOrderText + "/" + totalQuesText;


        if (Validator.isValid(progressText)) {
            tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
        }
    }




    /**
     * Reads the undeleted question record. If none is found, every view stays as bound and
     * isRequired and alertMessage stay unset. Otherwise it fills the labels, instruction icon,
     * alert text, required flag, progress, star count, saved rating and Finish button, in that
     * order.
     */
    private void initDataEnglish(){
        openRealm();
        ModuleQuestionRealm module = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0).findFirst();
        if (module != null) {

            this.quesText = SurveyUtil.getTranslatedMenuLabel(mContext,
                    module.getText(), module.getTranslated_text(), "");
            sectionId = module.getSection();
            this.quesOrder = module.getOrder();
            this.quesCode = module.getQuestion_code();
            instructionText = SurveyUtil.getTranslatedLabel(getContext(),module.getInstruction(), module.getTranslated_instruction());
            // The instruction icon shows only when there is instruction text, so taps never open
            // an empty tooltip.
            if(Validator.isValid(instructionText))
                ivInstruction.setVisibility(View.VISIBLE);
            else
                ivInstruction.setVisibility(View.GONE);

            if(Validator.isValid(module.getConstraint_message()))
                alertMessage = module.getConstraint_message();
            else
                alertMessage = getString(R.string.alert_generic);
            // Cached so checkMandatoryStatus does not have to query the record again.
            isRequired = module.getIs_required();

            setProgressView(quesOrder);
            SurveyTextViewBuilder.newBuilder().setTextView(this.tvQuestion)
                    .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.black))
                    .setQuestionViewValue(DataFormatter.appendDataWithSpace(quesCode != null ? quesCode : "", quesText))
                    .build();

            // The section label uses the lang value that initData read just before this method.
            SurveyTextViewBuilder.newBuilder().setTextView(this.tvQuestionSection)
                    .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                    .setTextColor(getResources().getColor(R.color.app_theme_color))
                    .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(this.mContext , this.realm, sectionId,lang,realmConfiguration)).build();

            // Sets the star count from the question record before setRatingValue restores the
            // saved rating.
            mRatingBar.setNumStars(module.getRating_count());

            setRatingValue();
            manageButtons(quesOrder);
        }
    }
    @Override
    public void initData() {
        // Read before initDataEnglish because the section lookup uses it. It falls back to "en"
        // when no preference is stored.
        lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG", "en");
        // Any exception is only printed, so the views can be left partly filled, for example with
        // the question text set but no stars.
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
    public void manageKeyboard() {

    }

    @Override
    public void manageButtons(long order) {
        // Only a read-only fragment on the last question swaps the forward arrow for a Finish
        // button. An editable last question keeps the arrow and its save and validation path.
        if(order==totalQuestions && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button button = mView.findViewById(R.id.btn_submit);
            button.setVisibility(View.VISIBLE);
            button.setText(getString(R.string.finish));
            button.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    listener.onClickRight();
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When a paged fragment that is already resumed becomes visible, onResume is run again so
        // the data reloads and the forward arrow is re-enabled.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads on every resume, even while the fragment is not visible to the user. Only
        // the arrow re-enabling waits for visibility.
        initData();
        if(!getUserVisibleHint())
            return;

        // Undoes the disable left by a successful forward tap when the user returns to this
        // question.
        if(rightArrow!=null)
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
        // A Realm given through setRealm is never closed here. An instance opened by openRealm is
        // closed once, and the flag is cleared after that.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            ownsRealm = false;
        }
    }

    @Override
    public void onPauseFragment() {
        // Hides the keyboard for the currently focused view and closes any open tooltip when the
        // pager moves away from this question.
        UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
        SurveyUtilities.closeToolTipView(viewTooltip);
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }

    /**
     * Callback used by onButtonPressed. onDetach clears the stored reference.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
