package com.dalrovex.capture.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrovex.capture.model.Image;
import com.dalrovex.utilities.validator_utility.Validator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraUtility {
    private static final int THUMBNAIL_WIDTH = 150;

    /**
     * True when the camera permission is already granted; otherwise it is requested and the
     * answer arrives in onRequestPermissionsResult with the given request code.
     */
    public static boolean requestForCameraPermission(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
        return false;
    }

    /**
     * Asks once more after the user denied the camera permission.
     */
    public static void giveChangeToAddPermission(Activity activity, int requestCode) {
        requestForCameraPermission(activity, requestCode);
    }

    /**
     * The user's picture folder in the app's private "images" folder, created if missing.
     */
    public static File setupFile(Context context, String userName) {
        File folder = new File(getImageFolder(context), userName);
        folder.mkdirs();
        return folder;
    }

    /**
     * Writes the bitmap as a JPEG and a thumbnail of it into the "images" folder. Null when
     * either cannot be written.
     */
    public static Image writeBitmap(String imageName, Bitmap bitmap, Context context, int jpegQuality) {
        File folder = getImageFolder(context);
        File thumbnailFolder = new File(folder, "thumbnail");
        thumbnailFolder.mkdirs();
        File original = new File(folder, imageName);
        File thumbnail = new File(thumbnailFolder, imageName);
        Bitmap thumbnailBitmap = Bitmap.createScaledBitmap(bitmap, THUMBNAIL_WIDTH,
                THUMBNAIL_WIDTH * bitmap.getHeight() / bitmap.getWidth(), true);
        try (FileOutputStream out = new FileOutputStream(original);
             FileOutputStream thumbOut = new FileOutputStream(thumbnail)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
            thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, thumbOut);
            return new Image(original.getAbsolutePath(), thumbnail.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads a url or a local file into the view; the placeholder shows while loading, on error
     * and for an empty path.
     */
    public static void loadProduct(String pathOrUrl, ImageView imageView, int placeholder) {
        if (!Validator.isValid(pathOrUrl)) {
            imageView.setImageResource(placeholder);
        } else if (pathOrUrl.startsWith("http")) {
            Picasso.get().load(pathOrUrl).placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            Picasso.get().load(new File(pathOrUrl)).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    private static File getImageFolder(Context context) {
        File folder = new File(context.getFilesDir(), "images");
        folder.mkdirs();
        return folder;
    }
}
