/*
 * A survey question screen that captures a handwritten signature. It can show an already stored
 * signature as an image preview, and it writes a new drawing to a file and to Realm records.
 * onCreate reads the arguments, and onCreateView opens a Realm, inflates the layout, picks canvas
 * or preview mode from any stored image response, and wires the buttons. Each onResume starts
 * location updates and loads the question text, instruction, required flag and progress. The
 * arrows save when editable, the forward arrow enforces the required check first, and the latest
 * location fix is attached to saved images.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.SurveyQuestionFragment;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.utils.DataFormatter;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.survey.survey_module.utils.ResponseHandler;
import com.dalrovex.survey.survey_module.utils.SurveyQueryHelper;
import com.dalrovex.survey.survey_module.utils.SurveyTextViewBuilder;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.survey.survey_module.widgets.ViewToolTip;
import com.dalrovex.utilities.file_utility.FileIO;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.custom_view.SignatureView;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Locale;

/**
 * Implements OnLocationUpdatedListener so the location helper started in onResume can push fixes
 * into the location field.
 */
public class SignatureQuestionFragment extends SurveyQuestionFragment implements View.OnClickListener, OnLocationUpdatedListener {

    private long questionId;
    private long quesOrder, totalQuestions, sectionId;
    private String surveyTSyncId;
    /**
     * Defaults to true and is overwritten from the arguments in onCreate; when false, nothing is
     * saved but the arrows still navigate.
     */
    private boolean editable = true;
    private View mView;
    private TextView tvQuestionSection, tvQuestion, tvProgress;
    TextView tvPreview;
    private Context mContext;
    private String progressText, quesOrderText, totalQuesText, instructionText;
    private NavigationItemClickListener listener;
    private Button btnCancel, btnClear;
    private ImageButton leftArrow, rightArrow;
    /**
     * Null when the SignatureView is built, and replaced by a freshly created file on each save
     * that has something drawn.
     */
    private File mSignatureFile;
    private Realm realm;
    private FisLocation fisLocation;
    private Location location;
    private String alertMessage, quesCode, quesText;
    private Boolean isRequired;
    private ImageView ivInstruction;
    ImageView ivSignature;
    private ViewToolTip.TooltipView viewTooltip;
    SignatureView mSignatureView;

    private DialogManager dialogManager;
    /**
     * Empty until a stored image is found or a save succeeds; a valid path here is deleted before
     * the next save writes a new file.
     */
    private String signatureFilePath = "";


    private RealmConfiguration realmConfiguration;
    /**
     * Set to true only by openRealm, and decides whether onDestroy closes the instance.
     */
    private boolean ownsRealm;
    /**
     * Read from shared preferences in initData and passed to the section label query.
     */
    private String lang;

    private ProgressDialog progressDialog;
    LinearLayout llSignatureCanvas;

    private FloatingActionButton fabNewSignature;
    /**
     * Empty public constructor so the framework can recreate the fragment; arguments are supplied
     * through newInstance.
     */
    public SignatureQuestionFragment() {

    }

    /**
     * Packs the question id, question count, survey sync id and editable flag into the arguments
     * bundle, which survives recreation and is read back in onCreate and getFragmentQuestion.
     */
    public static SignatureQuestionFragment newInstance(long questionId, long numberOfQuestions, String surveyTSyncId, boolean editable) {
        SignatureQuestionFragment fragment = new SignatureQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", numberOfQuestions);
        args.putString("survey_tsync_id", surveyTSyncId);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, questionId stays 0, totalQuestions stays 0 and editable keeps its
        // default of true.
        if (getArguments() != null) {
            questionId = getArguments().getLong("question_id");
            totalQuestions = getArguments().getLong("total_questions");
            surveyTSyncId = getArguments().getString("survey_tsync_id");
            editable = getArguments().getBoolean("editable");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        dialogManager = DialogManager.createAlert(getActivity().getSupportFragmentManager());

        // Order matters: the Realm must be open before manageFragmentType queries for a stored
        // image, and setNavigationListener binds views from the layout that manageFragmentType
        // inflates.
        openRealm();
        manageFragmentType(inflater, container);
        setNavigationListener();
        // The progress dialog is only configured here; isSignatureValid dismisses it on success.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getString(R.string.valid_signature_alert));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);


        return mView;
    }

    private void manageFragmentType(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_survey_signature, container, false);
        initSignatureQuestion();
    }

    private void initSignatureQuestion() {
        initInstructionView();
        tvPreview = (TextView) bindView(R.id.tv_preview);
        tvQuestionSection = (TextView) bindView(R.id.tv_section_text);
        tvQuestion = (TextView) bindView(R.id.tv_parent_select);
        tvProgress = (TextView) bindView(R.id.tv_survey_progress);
        tvQuestionSection.setMovementMethod(new ScrollingMovementMethod());
        tvQuestion.setMovementMethod(new ScrollingMovementMethod());
        llSignatureCanvas = (LinearLayout) bindView(R.id.ll_signature_canvas);
        fabNewSignature = (FloatingActionButton) bindView(R.id.fab_signature);
        ivSignature = (ImageView) bindView(R.id.iv_signature);
        // The canvas view is built with its container and the current file, which is still null at
        // this point; saveAnswer later gives it a real file path.
        mSignatureView = new SignatureView(getContext(), null, llSignatureCanvas, mSignatureFile);
        llSignatureCanvas.addView(mSignatureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Looks up the stored image response for this survey and question; the first match decides
        // between preview and drawing mode.
        ModuleImageResponseRealm moduleImageResponseRealm = realm.where(ModuleImageResponseRealm.class).equalTo("parent_tsync_id", surveyTSyncId).equalTo("question", questionId).findFirst();
        // A stored photo with a valid URL switches to preview mode: the canvas is hidden and the
        // image is loaded with a placeholder. Otherwise the empty canvas is shown. This visibility
        // later drives isSignatureValid, saveAnswer and the new-signature button.
        if (moduleImageResponseRealm != null && Validator.isValid(ImageUtility.getImageUrl(moduleImageResponseRealm.getPhoto()))) {
            signatureFilePath = ImageUtility.getImageUrl(moduleImageResponseRealm.getPhoto());
            ImageUtility.loadProduct(mContext, signatureFilePath, ivSignature, R.drawable.ic_signature_placeholder);
            llSignatureCanvas.setVisibility(View.GONE);
            ivSignature.setVisibility(View.VISIBLE);
            tvPreview.setVisibility(View.VISIBLE);
            tvPreview.setText(getString(R.string.signature_preview));
        } else {
            ivSignature.setVisibility(View.GONE);
            llSignatureCanvas.setVisibility(View.VISIBLE);
            tvPreview.setVisibility(View.GONE);
        }
    }

    private void initInstructionView() {
        ivInstruction = (ImageView) bindView(R.id.iv_instruction);
        // The tooltip is built anew on each tap and kept in viewTooltip so that the arrows can
        // close it; it hides on click, never on a timer, and is tied to this fragment's lifecycle.
        ivInstruction.setOnClickListener(view ->  viewTooltip = ViewToolTip
                .on(ivInstruction)
                .position(ViewToolTip.Position.BOTTOM)
                .arrowSourceMargin(0)
                .arrowTargetMargin(0)
                .text(instructionText)
                .clickToHide(true)
                .autoHide(false, 0)
                .withLifeCycleOwner(SignatureQuestionFragment.this)
                .animation(new ViewToolTip.FadeTooltipAnimation(250))
                .onDisplay(view1 -> Log.d("ViewToolTip", "onDisplay"))
                .onHide(view1 -> Log.d("ViewToolTip", "onHide"))
                .show()
        );
    }

    /**
     * Only works after manageFragmentType has inflated mView.
     */
    private View bindView(int id) {
        return mView.findViewById(id);
    }

    private void openRealm() {
        // Falls back to the module-wide configuration when setRealm supplied none.
        if (realmConfiguration == null) {
            realmConfiguration = SurveyModuleConfig.configuration;
        }
        // Reuses an open instance, so the calls from onCreateView and initDataEnglish share one
        // Realm and open a new one only when none exists or it was closed.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }

    /**
     * An open instance injected before onCreateView is reused by openRealm; this method itself
     * does not change ownsRealm.
     */
    public void setRealm(Realm realm, RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.realmConfiguration = realmConfiguration;
    }


//--------------------------------------------
    // Set Progress View
    //--------------------------------------------
    @Override
    public void setProgressView(long quesOrder){
        // The progress label is the question order and the total joined by a slash.
        totalQuesText = DataFormatter.toString(totalQuestions);
        quesOrderText = DataFormatter.toString(quesOrder);
        progressText = quesOrderText + "/" + totalQuesText;
        if (Validator.isValid(progressText)) tvProgress.setText(String.format(Locale.getDefault(), "%s", progressText));
    }
    // END
    //--------------------------------------------

//--------------------------------------------
    // Init The Question Data
    //--------------------------------------------
    private void initDataEnglish() {
        // initData runs from onResume, separately from onCreateView, so it makes sure an open
        // instance exists before querying.
        openRealm();
        // Only a question that is not soft-deleted counts; if none is found, the whole block is
        // skipped and the labels, the required flag and the buttons stay unset.
        ModuleQuestionRealm questionRealm = realm.where(ModuleQuestionRealm.class).equalTo("id", questionId).equalTo("softDeleted", 0).findFirst();

        if (questionRealm != null) {
            quesText = SurveyUtil.getTranslatedMenuLabel(mContext, questionRealm.getText(), questionRealm.getTranslated_text(), "");
            sectionId = questionRealm.getSection();
            quesOrder = questionRealm.getOrder();
            quesCode = questionRealm.getQuestion_code();
            instructionText = SurveyUtil.getTranslatedLabel(getContext(),questionRealm.getInstruction(), questionRealm.getTranslated_instruction());

            // The instruction icon is shown only when there is instruction text for the tooltip.
            if(Validator.isValid(instructionText)){
                ivInstruction.setVisibility(View.VISIBLE);
            }else{
                ivInstruction.setVisibility(View.GONE);
            }

            // The question's constraint message becomes the alert shown for a blank required
            // signature, with a generic alert text as the fallback.
            if(Validator.isValid(questionRealm.getConstraint_message())){
                alertMessage = questionRealm.getConstraint_message();
            } else {
                alertMessage = getString(R.string.alert_generic);
            }

            // The boxed flag can stay null; checkMandatoryStatus queries the question again in
            // that case.
            isRequired = questionRealm.getIs_required();

            setProgressView(quesOrder);

            // The question code and text are joined with a space, and a null code is replaced by
            // an empty string.
            SurveyTextViewBuilder.newBuilder().setTextView(tvQuestion).setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text)).setTextColor(getResources().getColor(R.color.black)).setQuestionViewValue(DataFormatter.appendDataWithSpace(quesCode != null ? quesCode : "", quesText)).build();

            // The section heading is resolved from the section id and the saved language.
            SurveyTextViewBuilder.newBuilder().setTextView(tvQuestionSection).setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text)).setTextColor(getResources().getColor(R.color.app_theme_color)).setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(mContext, realm, sectionId, lang, realmConfiguration)).build();
            // Runs last because the Finish button decision needs the question order just read.
            manageButtons(quesOrder);
        }
    }

    // END
    //--------------------------------------------

    public void setListener(NavigationItemClickListener listener) {
        // The arrows and the cancel button skip their call when no listener is set.
        this.listener = listener;
    }

    private boolean checkMandatoryStatus() {
 // Lazily loads the flag when initData did not set it, for example when its load threw an
 // exception.
 if(isRequired == null) {
            ModuleQuestionRealm questionRealm = realm.where(ModuleQuestionRealm.class)
                    .equalTo("id", questionId)
                    .equalTo("softDeleted", 0).findFirst();
            if (questionRealm != null) {
                isRequired = questionRealm.getIs_required();
            }
        }

        // Optional questions pass whether or not anything was drawn.
        if(isRequired) {
            return isSignatureValid();
        } else {
            return true;
        }
    }

    private boolean isSignatureValid() {
        // Only drawing mode can fail; preview mode counts as answered because an image is already
        // stored.
        if(llSignatureCanvas.getVisibility()==View.VISIBLE){
            if (!mSignatureView.isValid()) {
                // Returning false keeps the forward arrow from saving or navigating, so the user
                // stays on this question.
                dialogManager.showSimpleAlert(getString(R.string.alert_title),alertMessage, null);
                return false;
            } else {
                progressDialog.dismiss();
                return true;
            }
        }else {
            progressDialog.dismiss();
            return true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setNavigationListener() {

        // Bound here rather than in initSignatureQuestion, which is why this must run after the
        // layout is inflated.
        leftArrow = (ImageButton) bindView(R.id.form_back_button);
        rightArrow = (ImageButton) bindView(R.id.form_forward_button);
        btnCancel = (Button) bindView(R.id.btn_cancel);

        leftArrow.setOnClickListener(view -> {
                // Disabled while the handler runs to block double taps, and enabled again before
                // the listener moves the pager.
                leftArrow.setEnabled(false);
                // Going back saves without the required check, so a partly answered question is
                // kept.
                if(editable){
                        saveAnswer();
                }
          leftArrow.setEnabled(true);
                // Closing the tooltip keeps it from lingering over the next page.
                SurveyUtilities.closeToolTipView(viewTooltip);
                if (listener != null) {
                    listener.onClickLeft();
                }
        }
        );

        // In read-only mode nothing is saved, but navigation still happens. A required question
        // with a blank canvas shows the alert and stays; an optional one moves on unsaved.
        rightArrow.setOnClickListener(view -> {
            rightArrow.setEnabled(false);
           // The required check applies only in editable mode; on failure the arrow is enabled
           // again and nothing is saved.
           if(editable && !checkMandatoryStatus()){
               rightArrow.setEnabled(true);
           } else if(editable){
                saveAnswer();
                SurveyUtilities.closeToolTipView(viewTooltip);
                rightArrow.setEnabled(true);
                if (listener != null) {
                    listener.onClickRight();
                }
            } else{
               rightArrow.setEnabled(true);
                if (listener != null) {
                    listener.onClickRight();
                }
            }
        });

        fabNewSignature.setOnClickListener(v -> {
            // Asks for confirmation first: the green (yes) button resets the signature, and the
            // white (no) button does nothing.
            dialogManager.showCommonDialog(mContext.getString(R.string.alert_title),mContext.getString(R.string.clear_signature_text), mContext.getString(R.string.yes),mContext.getString(R.string.no),new CommonDialog.CommonDialogListener(){
                @Override
                public void onClickGreen() {
                   // In drawing mode this wipes the strokes; in preview mode it swaps in the empty
                   // canvas without touching the stored file, which is deleted only when
                   // saveAnswer writes a replacement.
                   if(llSignatureCanvas.getVisibility()==View.VISIBLE) {
                       // clear entries
                       mSignatureView.clear();
                   } else  if (ivSignature.getVisibility()==View.VISIBLE) {
                       //reset view to add signature
                       ivSignature.setVisibility(View.GONE);
                       llSignatureCanvas.setVisibility(View.VISIBLE);
                       tvPreview.setVisibility(View.GONE);
                   }
                }
                @Override
                public void onClickWhite() {

                }
            });
        });

        // Cancel forwards to the listener without saving.
        btnCancel.setOnClickListener(view -> {
            if (listener != null) listener.onClickCancel();

        });
    }

    @Override
    public void initView() {

    }

    @Override
    public long getFragmentQuestion() {
        // Falls back to the arguments when asked before onCreate has filled the field, and returns
        // 0 when there are none.
        if (questionId == 0) {
            if (getArguments() != null) {
                return getArguments().getLong("question_id");
            } else {
                return questionId;
            }
        } else {
            return questionId;
        }
    }

    @Override
    public void saveAnswer() {
        // Saving happens only while the drawing canvas is shown and something is drawn on it. In
        // preview mode, or with a blank canvas, the stored signature file and its records are
        // left untouched.
        if(llSignatureCanvas.getVisibility()==View.VISIBLE && mSignatureView.isValid()) {
            // Delete the image file if exists
            if(Validator.isValid(signatureFilePath)) {
                // Removes the previous file so that a re-save does not leave the old drawing
                // behind.
                FileIO.deleteFile(signatureFilePath);
            }

            // The new file is handed to the view so that its save writes the drawing there.
            mSignatureFile = FileIO.createFile(mContext, "Signature");
            mSignatureView.setFilePath(mSignatureFile);

            // save returns the written file or null; null skips the photo record, but the image
            // response at the end is still saved.
            mSignatureFile = mSignatureView.save(llSignatureCanvas);
            if (mSignatureFile != null) {
                signatureFilePath = mSignatureFile.getAbsolutePath();
                // An existing photo record for this survey and question is updated in place;
                // otherwise a new one of type survey-signature is created. The location is the
                // last fix and is null if no update has arrived yet.
                PhotoRealm photoRealm = realm.where(PhotoRealm.class).equalTo("related_tsync_id", surveyTSyncId).equalTo("questionId", questionId).findFirst();
                if (photoRealm != null) {
                    ResponseHandler.updateImageResponse(mContext, photoRealm.getTsync_id(), signatureFilePath,  null, null, location, realm, realmConfiguration);
                } else {
                    ResponseHandler.saveSurveyImage(mContext, surveyTSyncId, questionId, "survey-signature", signatureFilePath, null, null, location, realm, realmConfiguration);
                }
            }
            // Runs after the photo record step in every save, whether or not a file was written.
            ResponseHandler.saveImageResponse(mContext, realm, surveyTSyncId, questionId, realmConfiguration);
        }
    }

    @Override
    public void initData() {
        // Falls back to English when no language preference is stored.
        lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG","en");
        // Any exception while loading is printed and swallowed, so the screen stays up with
        // whatever fields were already set.
        try {
            initDataEnglish();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void manageButtons(long questionOrder) {
        // Only on the last question in read-only mode is the forward arrow replaced by a Finish
        // button that calls onClickRight directly; an editable last question keeps the arrow.
        if((questionOrder == totalQuestions) && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button btnSubmit = mView.findViewById(R.id.btn_submit);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText(getString(R.string.finish));
            btnSubmit.setOnClickListener(view -> listener.onClickRight());
        }
    }

    @Override
    public void manageKeyboard() {
        UIUtility.hideKeyBoard(getContext(), mView);
    }

    @Override
    public void onClick(View v) {

    }

    //Location
    private void startLocation() {
        // The helper keeps calling onLocationUpdated until it is stopped in onPause.
        fisLocation = LocationManager.getSmartLocationWithInterval(mContext, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates start before the question data loads, and both are repeated on every
        // resume.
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
        // Closes only an instance this fragment opened, and clears the field so a later openRealm
        // would open a fresh one.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
            ownsRealm = false;
        }
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();

    }

    @Override
    public void onPauseFragment() {
        UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
    }

    @Override
    public void onLocationUpdated(Location location) {
        // The fix is stored through LocationManager and also kept in the field for the next
        // saveAnswer.
        LocationManager.saveLatestLocation(mContext, location);
        this.location = location;
    }




}
