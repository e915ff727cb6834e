package com.dalrovex.capture;

import android.view.ViewGroup;

import com.dalrovex.capture.camera_basic.CameraView;

/**
 * Camera view settings a ControlView can change. The value of WIDTH and HEIGHT is a layout size
 * in pixels or a ViewGroup.LayoutParams constant.
 */
public enum Control {
    WIDTH("Width"),
    HEIGHT("Height");

    private String name;

    Control(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void applyValue(CameraView camera, Object value) {
        ViewGroup.LayoutParams params = camera.getLayoutParams();
        if (this == WIDTH) {
            params.width = (int) value;
        } else {
            params.height = (int) value;
        }
        camera.setLayoutParams(params);
    }
}
