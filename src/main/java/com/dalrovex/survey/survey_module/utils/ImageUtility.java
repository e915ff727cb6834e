package com.dalrovex.survey.survey_module.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dalrovex.base.model.PhotoRealm;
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
        if (Validator.isValid(photo.getLocalFilePath()) && new File(photo.getLocalFilePath()).exists()) {
            return photo.getLocalFilePath();
        }
        String url = photo.getRelative_url();
        if (Validator.isValid(url) && !url.startsWith("http")) {
            url = SurveyModuleConfig.API_URL + url;
        }
        return url;
    }

    public static void loadProduct(Context context, String pathOrUrl, ImageView imageView, int placeholder) {
        load(pathOrUrl, imageView, placeholder);
    }

    public static void loadUserImage(Context context, String pathOrUrl, ImageView imageView, int placeholder) {
        load(pathOrUrl, imageView, placeholder);
    }

    private static void load(String pathOrUrl, ImageView imageView, int placeholder) {
        if (!Validator.isValid(pathOrUrl)) {
            imageView.setImageResource(placeholder);
        } else if (pathOrUrl.startsWith("http")) {
            Picasso.get().load(pathOrUrl).placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            Picasso.get().load(new File(pathOrUrl)).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }
}
