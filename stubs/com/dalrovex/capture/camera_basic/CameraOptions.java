// Stand-in for the camera library's options of an opened camera (the device camera cannot run
// here); the stand-in camera offers nothing to choose from.
package com.dalrovex.capture.camera_basic;

public class CameraOptions {
}
