// Stand-in for the camera library's flash modes (the device camera cannot run here).
package com.dalrovex.capture.camera_options;

public enum Flash {
    OFF, TORCH
}
