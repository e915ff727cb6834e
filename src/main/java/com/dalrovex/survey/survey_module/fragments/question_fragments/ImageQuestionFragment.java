package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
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

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.capture.CameraIntentBuilder;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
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
import com.dalrovex.widgets.dialog.DialogManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Page of a picture question: the picture is taken with the camera and stored as a survey image
 * of the response.
 */
public class ImageQuestionFragment extends SurveyQuestionFragment implements OnLocationUpdatedListener {

    private long questionId;
    private long totalQuestions;
    private String surveyTsyncId;
    private boolean editable = true;

    private View mView;
    private Context mContext;
    private TextView tvQuestion, tvProgress, tvQuestionSection;
    private ImageView ivImage, ivInstruction;
    private ImageButton rightArrow;
    private Realm realm;
    private RealmConfiguration realmConfiguration;
    private DialogManager dialogManager;
    private NavigationItemClickListener listener;
    private ViewToolTip.TooltipView viewTooltip;
    private FisLocation fisLocation;
    private Location location;
    private String instructionText, alertMessage;
    // The picture shown: the saved one, or the one just taken (then newImage is set).
    private String imagePath;
    private String thumbPath, description;
    private boolean newImage;

    public ImageQuestionFragment() {
    }

    public static ImageQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId, boolean editable) {
        ImageQuestionFragment fragment = new ImageQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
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
        // The signature page's layout: its preview shows the picture and its button opens the
        // camera instead of the drawing canvas.
        mView = inflater.inflate(R.layout.fragment_survey_signature, container, false);
        tvQuestionSection = mView.findViewById(R.id.tv_section_text);
        tvQuestion = mView.findViewById(R.id.tv_parent_select);
        tvProgress = mView.findViewById(R.id.tv_survey_progress);
        ivImage = mView.findViewById(R.id.iv_signature);
        mView.findViewById(R.id.ll_signature_canvas).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_preview).setVisibility(View.GONE);
        View fabCamera = mView.findViewById(R.id.fab_signature);
        fabCamera.setVisibility(editable ? View.VISIBLE : View.GONE);
        fabCamera.setOnClickListener(v -> pickCamera());
        initInstructionView();
        ModuleImageResponseRealm response = realm.where(ModuleImageResponseRealm.class)
                .equalTo("parent_tsync_id", surveyTsyncId)
                .equalTo("question", questionId).findFirst();
        if (response != null) {
            imagePath = ImageUtility.getImageUrl(response.getPhoto());
        }
        ImageUtility.loadProduct(mContext, imagePath, ivImage, R.drawable.ic_camera);
        setNavigationListener();
        return mView;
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
                .withLifeCycleOwner(ImageQuestionFragment.this)
                .animation(new ViewToolTip.FadeTooltipAnimation(250L))
                .onDisplay(view -> Log.d("ViewToolTip", "onDisplay"))
                .onHide(view -> Log.d("ViewToolTip", "onHide"))
                .show());
    }

    private void pickCamera() {
        Intent intent = CameraIntentBuilder.builder()
                .withContext(getActivity())
                .withUserName("NAME")
                .noTsyncId()
                .withLogo("defaultpath")
                .withLogo_default_background_color()
                .withButton_default_background_color()
                .withFlash_has(true)
                .provideEmptyDescription()
                .needDescription()
                .captureResolution(720)
                .withCompressionQuality(50)
                .build();
        startActivityForResult(intent, SurveyConstant.SURVEY_CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SurveyConstant.SURVEY_CAMERA_REQUEST && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null
                && Validator.isValid(data.getExtras().getString("imageDir"))) {
            imagePath = data.getExtras().getString("imageDir");
            thumbPath = data.getExtras().getString("thumbnailImageDir");
            description = data.getExtras().getString("description");
            newImage = true;
            ImageUtility.loadProduct(mContext, imagePath, ivImage, R.drawable.ic_camera);
        }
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

    @Override
    public void setNavigationListener() {
        ImageButton leftArrow = mView.findViewById(R.id.form_back_button);
        rightArrow = mView.findViewById(R.id.form_forward_button);
        leftArrow.setOnClickListener(v -> {
            if (editable) saveAnswer();
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) listener.onClickLeft();
        });
        rightArrow.setOnClickListener(v -> {
            if (editable) {
                openRealm();
                ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class).equalTo("id", questionId).findFirst();
                if (question != null && question.getIs_required() && !Validator.isValid(imagePath)) {
                    dialogManager.showSimpleAlert(getString(R.string.alert_title),
                            Validator.isValid(alertMessage) ? alertMessage : getString(R.string.alert_generic), null);
                    return;
                }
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

    /**
     * Stores a newly taken picture: it replaces the question's earlier photo (whose file is
     * deleted) or becomes a new survey image, and is linked to the question's image answer.
     */
    @Override
    public void saveAnswer() {
        if (!newImage || !Validator.isValid(surveyTsyncId)) {
            return;
        }
        openRealm();
        PhotoRealm photo = realm.where(PhotoRealm.class).equalTo("related_tsync_id", surveyTsyncId)
                .equalTo("questionId", questionId).findFirst();
        if (photo != null) {
            if (Validator.isValid(photo.getLocalFilePath()) && !photo.getLocalFilePath().equals(imagePath)) {
                FileIO.deleteFile(photo.getLocalFilePath());
            }
            ResponseHandler.updateImageResponse(mContext, photo.getTsync_id(), imagePath, thumbPath, description, location, realm, realmConfiguration);
        } else {
            ResponseHandler.saveSurveyImage(mContext, surveyTsyncId, questionId, SurveyConstant.IMAGE_TYPE_SURVEY,
                    imagePath, thumbPath, description, location, realm, realmConfiguration);
        }
        ResponseHandler.saveImageResponse(mContext, realm, surveyTsyncId, questionId, realmConfiguration);
        newImage = false;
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
        fisLocation = LocationManager.getSmartLocationWithInterval(mContext, this);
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
    public void onPauseFragment() {
        if (viewTooltip != null) {
            viewTooltip.remove();
        }
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }

    @Override
    public void onLocationUpdated(Location l) {
        LocationManager.saveLatestLocation(mContext, l);
        location = l;
    }
}
