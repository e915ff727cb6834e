/*
 * Page for a picture answer: onCreateView shows any photo already saved for this survey and
 * question, the camera button starts the camera, and onActivityResult takes the returned file
 * paths and marks the picture as new. When the base class's navigation calls validate and
 * saveAnswer, a required question is checked for a picture and a new one is written through
 * ResponseHandler, updating the earlier photo record if there is one. Location updates run between
 * onResume and onPause, and the latest location is passed along with the picture.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.location.OnLocationUpdatedListener;
import com.dalrovex.smartlocation.utility.LocationManager;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.QuestionPageFragment;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.survey.survey_module.utils.ResponseHandler;
import com.dalrovex.utilities.file_utility.FileIO;
import com.dalrovex.utilities.validator_utility.Validator;

/**
 * Page of a picture question: the picture is taken with the camera and stored as a survey image
 * of the response.
 */
public class ImageQuestionFragment extends QuestionPageFragment implements OnLocationUpdatedListener {

    private ImageView ivImage;
    private FisLocation fisLocation;
    /**
     * Latest location from onLocationUpdated; stays null until the first update arrives and is
     * passed as it is to the save calls.
     */
    private Location location;
    // The picture shown: the saved one, or the one just taken (then newImage is set).
    private String imagePath;
    private String thumbPath, description;
    /**
     * True only between an accepted camera result and the next saveAnswer, so paging back and
     * forth without a new picture writes nothing.
     */
    private boolean newImage;

    public ImageQuestionFragment() {
    }

    public static ImageQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId, boolean editable) {
        ImageQuestionFragment fragment = new ImageQuestionFragment();
        fragment.setArguments(pageArguments(questionId, totalQuestions, surveyTsyncId, editable));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The signature page's layout: its preview shows the picture and its button opens the
        // camera instead of the drawing canvas.
        inflatePage(inflater, container, R.layout.fragment_survey_signature, R.id.tv_parent_select);
        ivImage = mView.findViewById(R.id.iv_signature);
        mView.findViewById(R.id.ll_signature_canvas).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_preview).setVisibility(View.GONE);
        View fabCamera = mView.findViewById(R.id.fab_signature);
        // On a read-only page the camera button is hidden, so the picture cannot be changed.
        fabCamera.setVisibility(editable ? View.VISIBLE : View.GONE);
        fabCamera.setOnClickListener(v -> pickCamera());
        // The saved image answer for this survey and question, if any, gives the path shown first;
        // without one imagePath stays null, which also makes a required question fail validate.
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

    private void pickCamera() {
        ImageUtility.startCamera(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted only for the camera request code, an OK result and a non-empty imageDir extra.
        // A cancelled or empty result leaves the shown picture and newImage unchanged.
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

    /**
     * A required picture question needs a picture.
     */
    @Override
    protected boolean validate() {
        openRealm();
        ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class).equalTo("id", questionId).findFirst();
        // imagePath may be the picture saved earlier, so an already answered required question
        // passes without a new photo; a question not found in Realm is treated as optional.
        if (question != null && question.getIs_required() && !Validator.isValid(imagePath)) {
            showAlert();
            return false;
        }
        return true;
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
            // The old file is deleted only when its path differs from the new one, so saving the
            // same path again never removes the file just taken.
            if (Validator.isValid(photo.getLocalFilePath()) && !photo.getLocalFilePath().equals(imagePath)) {
                FileIO.deleteFile(photo.getLocalFilePath());
            }
            // An existing photo record is updated through its tsync id; otherwise a new survey
            // image record is created for this survey and question.
            ResponseHandler.updateImageResponse(mContext, photo.getTsync_id(), imagePath, thumbPath, description, location, realm, realmConfiguration);
        } else {
            ResponseHandler.saveSurveyImage(mContext, surveyTsyncId, questionId, SurveyConstant.IMAGE_TYPE_SURVEY,
                    imagePath, thumbPath, description, location, realm, realmConfiguration);
        }
        // Runs after either branch, so the question's image answer is written for an updated photo
        // as well as a new one.
        ResponseHandler.saveImageResponse(mContext, realm, surveyTsyncId, questionId, realmConfiguration);
        // Cleared last, so a later save, e.g. going back and then forward again, does not write
        // the same picture twice.
        newImage = false;
    }

    @Override
    public void onResume() {
        // A new location request is made on every resume and stopped in onPause, so updates run
        // only while the page is in the foreground.
        fisLocation = LocationManager.getSmartLocationWithInterval(mContext, this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fisLocation != null) {
            fisLocation.stop();
        }
    }

    @Override
    public void onLocationUpdated(Location l) {
        // Each location is also handed to LocationManager.saveLatestLocation before being kept for
        // the next save.
        LocationManager.saveLatestLocation(mContext, l);
        location = l;
    }
}
