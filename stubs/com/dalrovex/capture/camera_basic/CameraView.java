// Stand-in for the camera library's CameraView (the device camera cannot run here). It follows
// the lifecycle owner like the real view (open on resume, close on pause) and, when asked for a
// picture, draws one (a grey or, with the torch on, light frame naming the facing and the time),
// encodes it as a JPEG and hands it to the listeners on the main thread.
package com.dalrovex.capture.camera_basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaActionSound;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalrovex.capture.camera_options.Flash;
import com.dalrovex.capture.camera_utils.CameraLogger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout implements LifecycleEventObserver {
    private static final int PICTURE_WIDTH = 640, PICTURE_HEIGHT = 480;
    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean playSounds;
    private boolean opened;
    private boolean frontFacing;
    private Flash flash = Flash.OFF;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaySounds(boolean playSounds) {
        this.playSounds = playSounds;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            start();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
        }
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (opened) return;
        opened = true;
        CameraLogger.log(1, "camera opened");
        CameraOptions options = new CameraOptions();
        for (CameraListener listener : listeners) listener.onCameraOpened(options);
    }

    public void stop() {
        opened = false;
    }

    public Size getPictureSize() {
        return new Size(PICTURE_WIDTH, PICTURE_HEIGHT);
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public void toggleFacing() {
        frontFacing = !frontFacing;
    }

    /**
     * Does nothing while the camera is closed, like the real view.
     */
    public void capturePicture() {
        if (!opened) return;
        if (playSounds) new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
        Bitmap bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(flash == Flash.TORCH ? Color.LTGRAY : Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        canvas.drawText((frontFacing ? "front " : "back ") + System.currentTimeMillis(), 20, PICTURE_HEIGHT / 2f, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        final byte[] jpeg = out.toByteArray();
        CameraLogger.log(1, "picture taken, " + jpeg.length + " bytes");
        post(() -> {
            for (CameraListener listener : listeners) listener.onPictureTaken(jpeg);
        });
    }
}
