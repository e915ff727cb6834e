// Stand-in for the camera library's picture size (the device camera cannot run here).
package com.dalrovex.capture.camera_basic;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
