/*
 * Photo helpers for the survey screens. getImageUrl chooses a local file path or a server url for
 * a PhotoRealm, startCamera launches the capture screen, and the load methods show a path or url
 * in an ImageView with Picasso. Strings from getImageUrl suit load's rule: a value starting with
 * http loads as a url, any other valid value loads as a file path, and a value that Validator
 * rejects shows the placeholder.
 */
package com.dalrovex.survey.survey_module.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.capture.CameraIntentBuilder;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.utilities.validator_utility.Validator;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageUtility {

    /**
     * The local file while it is on the device, otherwise the server url of the photo; null
     * without either.
     */
    public static String getImageUrl(PhotoRealm photo) {
        if (photo == null) {
            return null;
        }
        // The local file wins only if its path is valid and the file still exists; a deleted file
        // falls through to the server url.
        if (Validator.isValid(photo.getLocalFilePath()) && new File(photo.getLocalFilePath()).exists()) {
            return photo.getLocalFilePath();
        }
        String url = photo.getRelative_url();
        // A relative value R becomes API_URL followed directly by R; a value already starting with
        // http, including https, is kept unchanged.
        if (Validator.isValid(url) && !url.startsWith("http")) {
            url = SurveyModuleConfig.API_URL + url;
        }
        // Can be null or invalid when the photo has no relative url; load then shows the
        // placeholder.
        return url;
    }

    /**
     * Opens the camera for the fragment; the picture comes back to its onActivityResult with
     * SURVEY_CAMERA_REQUEST.
     */
    public static void startCamera(Fragment fragment) {
        // Every survey photo uses the same fixed capture settings; only the launching activity
        // differs.
        Intent intent = CameraIntentBuilder.builder()
                .withContext(fragment.getActivity())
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
        // The request code lets the fragment tell this camera result apart from its other results.
        fragment.startActivityForResult(intent, SurveyConstant.SURVEY_CAMERA_REQUEST);
    }

    /**
     * Delegates to load with the same path, view and placeholder.
     */
    public static void loadProduct(Context context, String pathOrUrl, ImageView imageView, int placeholder) {
        load(pathOrUrl, imageView, placeholder);
    }

    public static void loadUserImage(Context context, String pathOrUrl, ImageView imageView, int placeholder) {
        load(pathOrUrl, imageView, placeholder);
    }

    private static void load(String pathOrUrl, ImageView imageView, int placeholder) {
        // An invalid value sets the placeholder directly, without a Picasso request.
        if (!Validator.isValid(pathOrUrl)) {
            imageView.setImageResource(placeholder);
        } else if (pathOrUrl.startsWith("http")) {
            // The placeholder also serves as the error image, so a failed download looks the same
            // as no photo.
            Picasso.get().load(pathOrUrl).placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            // Any valid value without the http prefix is loaded as a file on the device.
            Picasso.get().load(new File(pathOrUrl)).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }
}
