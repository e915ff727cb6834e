package com.dalrovex.capture;

/**
 * Receives the paths and the description of a photo taken with CaptureActivity.
 */
public interface IPhotoPicker {
    void setImageUri(String imgLocalPath, String imgThumbLocalPath, String description);
}
