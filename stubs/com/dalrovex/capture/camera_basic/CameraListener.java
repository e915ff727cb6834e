// Stand-in for the camera library's listener (the device camera cannot run here); see CameraView.
package com.dalrovex.capture.camera_basic;

public interface CameraListener {
    void onCameraOpened(CameraOptions options);

    void onPictureTaken(byte[] jpeg);
}
