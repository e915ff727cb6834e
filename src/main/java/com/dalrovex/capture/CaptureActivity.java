/*
 * Runs a camera screen that captures a photo, crops it to a centred square scaled from the
 * requested resolution, saves it in the background and returns the saved paths plus an optional
 * description to the caller. onCreate reads the intent extras, builds the views and locks the
 * capture and flash buttons until camera permission arrives and setupCamera unlocks them. A
 * capture goes from capturePhoto to the camera listener, then to onPicture, which stops the
 * camera, starts SaveImageTask and slides up the description panel. The task writes the image
 * paths into returnIntent, and Save returns that intent with result code -1. In preview mode an
 * existing image is shown instead, and the flash and cancel buttons switch to live capture and to
 * editing the description.
 */
package com.dalrovex.capture;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalrovex.capture.camera_basic.CameraListener;
import com.dalrovex.capture.camera_basic.CameraOptions;
import com.dalrovex.capture.camera_basic.CameraView;
import com.dalrovex.capture.camera_basic.Size;
import com.dalrovex.capture.camera_options.Flash;
import com.dalrovex.capture.camera_utils.CameraLogger;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.capture.model.Image;
import com.dalrovex.capture.utility.CameraUtility;
import com.dalrovex.capture.utility.CaptureUtility;
import com.dalrovex.capture.utility.Exif;
import com.dalrovex.utilities.language_utility.LanguageChangeTool;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Also acts as the ControlView callback, so control changes reach the camera through
 * onValueChanged.
 */
public class CaptureActivity extends AppCompatActivity implements View.OnClickListener, ControlView.Callback {
    /**
     * Holds the launching intent with image path extras added. onPicture sets it to null, and
     * SaveImageTask sets it again only after a successful write, so outside preview mode Save does
     * nothing until the current picture is on disk.
     */
    Intent returnIntent = null;
    private int permissionRetriesLeft = 1;
    private String user_name = "field_buzz";
    private String unique_identifier;
    private String file_path = null;
    /**
     * An empty intent, sent with RESULT_CANCELED from onBackPressed.
     */
    private Intent mReturnIntent = new Intent();
    private boolean flash_on = false;
    private CameraView camera;
    private ImageButton ib_flash, ib_cancel, ib_capture;
    private String description = "", tsyncId, logo;
    private ImageView iv_logo;
    public byte[] imageByte;
    /**
     * imageResolution feeds the scale factor in SaveImageTask, flashEnable holds a View visibility
     * constant for ib_flash, and compressionQuality is passed on to CameraUtility.writeBitmap.
     */
    private int imageResolution = 480, flashEnable, compressionQuality = 80;
    private DialogManager alertDialog;
    private File mFile = null;
    private Size mCaptureNativeSize;
    private long mCaptureTime;
    /**
     * mCapturingPicture is set in capturePhoto and cleared in onPicture, so repeated taps on
     * capture start at most one capture at a time.
     */
    private boolean mCapturingPicture, needDescription, shutterSound, previewMode;
    private EditText mDescriptionText;
    private LinearLayout mDescription;
    Button mSave, mCancel;
    Animation slidedownAnimation, slideupAnimation;
    private boolean isFrontFacing = false;
    private ImageButton mSwitchCamera;
    private TextView mFocusText, mAlertText;
    private CoordinatorLayout mPreviewLayout;
    private ImageView mPreviewPhoto;
    private String confirmationMessage, previewImageLink, previewDescription;
    private String previewThumbnailImageLink = "";
    private TextView mDescriptionLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            LanguageChangeTool.checkLanguageConfiguration(CaptureActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_capture);

        // Must run before the permission check, because setupCamera and the permission callback
        // use views that initView looks up.
        beforeCameraSetup();
        //Checking for camera permission
        if(CameraUtility.requestForCameraPermission(this, 1001)){
            setupCamera();
        }
    }

    /**
     * setup all configuration and initiate camera
     */
    private void beforeCameraSetup() {
        // Comes first because initView reads previewMode, logo, flashEnable, shutterSound and
        // confirmationMessage, which are set here.
        setupConfiguration(getIntent());
        initView();
        initiateCameraControl();
    }

    /**
     * Initiate camera control variable
     */
    public void initiateCameraControl(){
        // Needs the views found by initView, so it cannot run earlier in beforeCameraSetup.
        setListener();
        // Capture and flash stay locked until setupCamera calls enableButton, which happens only
        // after permission is granted.
        disableButton();
        mFile = CameraUtility.setupFile(this, user_name);
    }

    /**
     * this method is called after got camera permission
     */
    private void setupCamera() {
        // Returns while a capture is in flight, leaving the buttons as they are.
        if (mCapturingPicture) return;
        enableButton();
        // Set some camera properties
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        CameraLogger.setLogLevel(0);

        //set up alert dialog
        alertDialog = DialogManager.createAlert(getSupportFragmentManager());
    }

    /**
     * Read the configuration from the intent extras
     */
    private void setupConfiguration(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            imageResolution = bundle.getInt("captureRes",480);
            previewMode = bundle.getBoolean("withPreviewMode",false);
            previewImageLink = bundle.getString("previewImageLink","");
            previewThumbnailImageLink = bundle.getString("thumbnailImage","");
            // Defaults to null when absent. Save overwrites it with the text typed in the panel.
            description = bundle.getString("description", null);
            user_name = bundle.getString("user_name", "field_buzz");
            tsyncId = bundle.getString("tsync_id", "");
            logo = bundle.getString("logo", "");
            // getBoolean without a default reads false when the key is missing, so the flash
            // button becomes INVISIBLE. It keeps its layout space.
            flashEnable = bundle.getBoolean("flash_icon_show") ? View.VISIBLE : View.INVISIBLE;
            int logo_background = bundle.getInt("logo_background");
            // The colours are applied only when the value is non-zero. Missing keys read as 0 and
            // leave the layout's own background.
            if (logo_background != 0) {
                findViewById(R.id.logo_background).setBackgroundColor(logo_background);
            }
            int button_background = bundle.getInt("button_background");
            if (button_background != 0) {
                findViewById(R.id.button_background).setBackgroundColor(button_background);
            }
            // Left null unless the caller supplied the key.
            if (bundle.containsKey("unique_identifier")) {
                unique_identifier = bundle.getString("unique_identifier");
            }
            needDescription = bundle.getBoolean("need_description",false);
            previewDescription = bundle.getString("previewDescription","");
            confirmationMessage = bundle.getString("confirmationMessage","");
            shutterSound = bundle.getBoolean("shutterSound",false);
            compressionQuality = bundle.getInt("compression_quality", 80);

        }
    }

    private void initView() {
        ib_cancel = findViewById(R.id.ib_cancel);
        ib_capture = findViewById(R.id.ib_capture);
        ib_flash = findViewById(R.id.ib_flash);
        camera = findViewById(R.id.camera);
        camera.setPlaySounds(shutterSound);
        camera.setLifecycleOwner(this);
        iv_logo = findViewById(R.id.iv_logo);
        mPreviewLayout = findViewById(R.id.crdPreviewLayout);
        mPreviewPhoto = findViewById(R.id.ivPreviewPhoto);
        mSwitchCamera = findViewById(R.id.ibSwitchCamera);
        mFocusText = findViewById(R.id.tvTouchToFocus);
        // The logo is fetched only for a non-empty value, with the same drawable used as
        // placeholder and error image.
        if (logo != null && !logo.equals("")) {
            Picasso.get().load(logo).placeholder(R.drawable.ic_field_buzz_short_name)
                    .error(R.drawable.ic_field_buzz_short_name).
                    into(iv_logo);
        }

        ib_flash.setVisibility(flashEnable);
        mDescription = findViewById(R.id.ll_description);

        slidedownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.slide_down_animation);
        slideupAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.slide_up_animation);
        mSave = findViewById(R.id.btn_next);
        mSave.setText(R.string.save_txt);
        mCancel = findViewById(R.id.btn_back);
        mCancel.setText(R.string.cancel);
        mDescriptionText = findViewById(R.id.etDescription);

        mDescriptionLabel = findViewById(R.id.tvLabelDescription);
        mAlertText = findViewById(R.id.tvAlertText);
        if(confirmationMessage!=null && confirmationMessage.length()>0){
            mAlertText.setText(confirmationMessage);
        }

        // In preview mode the camera and capture controls are hidden and an existing image is
        // shown. ib_flash gets a camera icon and ib_cancel an edit icon, and onClick gives both
        // different actions while previewMode is true.
        if(previewMode){
            setPreviewModeVisibility(View.VISIBLE);
            mFocusText.setVisibility(View.GONE); // hide the "touch to focus" label
            ib_capture.setVisibility(View.GONE); // hide the capture button
            mSwitchCamera.setVisibility(View.GONE); // hide the switch camera button
            mDescriptionText.setText(previewDescription);
            camera.setVisibility(View.GONE); // hide the camera
            ib_flash.setImageResource(R.drawable.ic_camera);
            ib_cancel.setImageResource(R.drawable.ic_mode_edit_black_24dp);
            // The link goes through CameraUtility.loadProduct first. If it also names an existing
            // local file, Picasso loads that file into the same view.
            CameraUtility.loadProduct(previewImageLink, mPreviewPhoto, R.drawable.ic_field_buzz_compack);
            File imgFile = new File(previewImageLink);
            if(imgFile.exists()) {
                Picasso.get().load(imgFile).error(R.drawable.ic_field_buzz_short_name).into(mPreviewPhoto);
            }
        }else{
            setPreviewModeVisibility(View.GONE);
            ib_flash.setImageResource(R.drawable.ic_flash_off);
            mFocusText.setVisibility(View.VISIBLE);
        }
    }

    private void setPreviewModeVisibility(int visibility) {
        mPreviewLayout.setVisibility(visibility);
    }

    /**
     * Set Listener to cancel and capture button.
     */
    private void setListener() {
        ib_cancel.setOnClickListener(this);
        ib_capture.setOnClickListener(this);
        ib_flash.setOnClickListener(this);
        mSwitchCamera.setOnClickListener(this);
        // onPictureTaken hands the captured JPEG bytes to onPicture. The open callback does
        // nothing.
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
            }

            @Override
            public void onPictureTaken(byte[] jpeg) {
                onPicture(jpeg);
            }
        });
        mSave.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    private void message(String content, boolean important) {
        // Important messages stay on screen longer (LENGTH_LONG).
        int length = important ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(this, content, length).show();
    }

    private void startCamera() {
        // Enabling before start reverses stopCamera, which stops first and then disables.
        camera.setEnabled(true);
        camera.start();
    }

    private void stopCamera() {
        camera.stop();
        camera.setEnabled(false);
    }

    private void onPicture(byte[] imageByte) {

        // Keeps the raw bytes in the public field while the same array goes to SaveImageTask.
        this.imageByte = imageByte;
        stopCamera();

        // With a required description the text field stays and the confirmation alert is hidden.
        // Without one, the field and its label are hidden and only the alert text shows.
        if (needDescription) {
            mAlertText.setVisibility(View.GONE);
        } else {
            mDescriptionText.setVisibility(View.GONE);
            mDescriptionLabel.setVisibility(View.GONE);
            mAlertText.setVisibility(View.VISIBLE);
        }
        // Cleared before the task starts, so a Save pressed while the write is pending finds no
        // intent.
        returnIntent = null;
        // The save runs off the UI thread while the panel opens right away. The preview image
        // appears only when onPostExecute runs.
        new SaveImageTask().execute(imageByte);
        openDescription();
        // Clearing the guard allows a new capture once Cancel restarts the camera.
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
        if (mCaptureNativeSize == null) mCaptureNativeSize = camera.getPictureSize();
        mCaptureTime = 0;
        mCaptureNativeSize = null;
    }

    private void openDescription() {
        // The capture button is already hidden in preview mode, so only cancel and flash are
        // hidden there.
        if (previewMode) {
            setPreviewCameraControlVisibility(View.GONE);
        } else {
            setCameraControlVisibility(View.GONE);
        }
        mDescription.setVisibility(View.VISIBLE);
        mDescription.startAnimation(slideupAnimation);
        // With the panel visible, this hides the switch-camera button and the focus hint.
        updateCameraElementsVisibility();
        if (needDescription) {
            mDescriptionText.requestFocus();
            UIUtility.showKeyBoard(this);
        }
    }

    /**
     * Shows the controls again only when the panel is hidden and preview mode is off, and shows
     * the focus hint only for the back camera.
     */
    private void updateCameraElementsVisibility() {
        if (mDescription != null) {
            if (mDescription.getVisibility() == View.VISIBLE) {
                mSwitchCamera.setVisibility(View.GONE);
                mFocusText.setVisibility(View.GONE);
            } else if (!previewMode) {
                mSwitchCamera.setVisibility(View.VISIBLE);
                if (!isFrontFacing)
                    mFocusText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // In preview mode this button leaves preview for live capture: it restores the camera
        // views, relocks the buttons, prepares a new file and asks for permission again. Otherwise
        // it toggles the camera between Flash.OFF and Flash.TORCH, tracked in flash_on.
        if (view == ib_flash) {
            if (previewMode) {
                ib_flash.setImageResource(R.drawable.ic_flash_off);
                ib_cancel.setImageResource(R.drawable.ic_cancel);
                previewMode = false;
                setPreviewModeVisibility(View.GONE);
                mFocusText.setVisibility(View.VISIBLE); // show the "touch to focus" label
                camera.setVisibility(View.VISIBLE);
                ib_capture.setVisibility(View.VISIBLE); // show the capture button
                mSwitchCamera.setVisibility(View.VISIBLE); // show the switch camera button
                disableButton();
                mFile = CameraUtility.setupFile(this, user_name);
                if (CameraUtility.requestForCameraPermission(this, 1001)) {
                    setupCamera();
                }
            } else {
                if (flash_on) {
                    camera.setFlash(Flash.OFF);
                    flash_on = false;
                    ib_flash.setImageResource(R.drawable.ic_flash_off);
                } else {
                    camera.setFlash(Flash.TORCH);
                    flash_on = true;
                    ib_flash.setImageResource(R.drawable.ic_flash_on_indicator);
                }
            }
        } else if (view == ib_cancel) {
            // In preview mode cancel opens the description panel to edit the existing image's
            // text. Otherwise it acts as back and returns RESULT_CANCELED.
            if (previewMode) {
                openDescription();
            } else {
                onBackPressed();
            }
        } else if (view == ib_capture) {
            capturePhoto();

        } else if (view == mSave) {
            // The text is trimmed, so with needDescription a blank or whitespace-only entry hides
            // the keyboard, shows a snackbar hint and keeps the screen open.
            description = mDescriptionText.getText().toString().trim();
            if (needDescription && description.length() <= 0) {
                UIUtility.hideKeyBoard(getApplicationContext(), view.getRootView());
                CaptureUtility.setSnackString(view.getRootView(), getString(R.string.description_hint));
                return;
            } else {
                // Preview mode returns the original preview link and thumbnail link with the
                // edited description. The value -1 is Activity.RESULT_OK.
                if (previewMode) {
                    returnIntent = getIntent();
                    if (returnIntent != null) {
                        returnIntent.putExtra("description", description);
                        returnIntent.putExtra("imageDir", previewImageLink);
                        returnIntent.putExtra("thumbnailImageDir", previewThumbnailImageLink);
                        setResult(-1, returnIntent);
                        System.gc();
                        finish();
                    }
                } else {
                    // Here the image paths come from SaveImageTask. If that write has not finished
                    // or has failed, returnIntent is null and the press only hides the keyboard.
                    if (returnIntent != null) {
                        returnIntent.putExtra("description", description);
                        setResult(-1, returnIntent);
                        System.gc();
                        finish();
                    }
                }
            }
            UIUtility.hideKeyBoard(getApplicationContext(), mSave);
        } else if (view == mCancel) {
            // Discards the captured picture from the user's view: it unlocks the buttons, restarts
            // the camera and closes the panel.
            UIUtility.hideKeyBoard(getApplicationContext(), mCancel);
            enableButton();
            startCamera();
            closeDescription();
            // Outside preview mode the saved-image preview is hidden again so the live camera
            // shows.
            if (!previewMode) {
                setPreviewModeVisibility(View.GONE);
                camera.setVisibility(View.VISIBLE);
            }
        }else if (view == mSwitchCamera) {
            // isFrontFacing mirrors the camera's facing, and the focus hint is shown only for the
            // back camera.
            camera.toggleFacing();
            isFrontFacing = !isFrontFacing;
            toggleFocusText();
        }
        // Runs after every click so the switch button and focus hint match the current panel
        // state.
        updateCameraElementsVisibility();
    }

    /**
     * The full set adds the capture button to the cancel and flash buttons that preview mode uses.
     */
    void setCameraControlVisibility(int visibility){
        setPreviewCameraControlVisibility(visibility);
        ib_capture.setVisibility(visibility);
    }

    void setPreviewCameraControlVisibility(int visibility){
        ib_cancel.setVisibility(visibility);
        ib_flash.setVisibility(visibility);
    }

    private void closeDescription() {
        // The slide-down animation is started on the panel before it is set to GONE.
        mDescription.startAnimation(slidedownAnimation);
        mDescription.setVisibility(View.GONE);
        if (previewMode) {
            setPreviewCameraControlVisibility(View.VISIBLE);
        } else {
            setCameraControlVisibility(View.VISIBLE);
        }
        updateCameraElementsVisibility();

    }

    private void toggleFocusText() {
        if (!isFrontFacing) {
            mFocusText.setVisibility(View.VISIBLE);
        }else{
            mFocusText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports cancellation with the empty mReturnIntent before the default back handling.
        // finish is then called as well.
        setResult(android.app.Activity.RESULT_CANCELED, mReturnIntent);
        super.onBackPressed();
        finish();
    }

    /**
     * Decodes, rotates, scales, square-crops and writes the JPEG on a background thread, then
     * publishes the result paths on the UI thread.
     */
    public class SaveImageTask extends AsyncTask<byte[], Void, Image> {
        @Override
        protected Image doInBackground(byte[]... data) {
            Bitmap bm = null;
            Matrix m = new Matrix();
            float scale = 0.0f;
            Image image = null;
            try {
                // If decodeByteArray returns null, the following getWidth call throws, and the
                // catch block turns that into a null result.
                bm = BitmapFactory.decodeByteArray(data[0], 0, data[0].length);
                int width = bm.getWidth();
                int height = bm.getHeight();
                // The scale is based on the width, and on the height for 90 or 270 degree
                // rotations. Example with imageResolution 480: a 4000x3000 picture at 90 degrees
                // gives a scale of 0.16, and its 3000 square becomes 480x480. At 0 degrees the
                // scale is 0.12, and the 3000 square becomes 360x360.
                scale = (float) imageResolution / width;

                // The value is compared as degrees. Any value other than 90, 180 or 270 leaves the
                // picture unrotated.
                int orientation = Exif.getOrientation(data[0]);

                switch (orientation) {
                    case 90:
                        m.postRotate(90);
                        scale = (float) imageResolution / height;
                        break;
                    case 180:
                        m.postRotate(180);
                        break;
                    case 270:
                        m.postRotate(270);
                        scale = (float) imageResolution / height;
                        break;
                    default:
                        m.postRotate(0);
                        break;
                }
                // preScale puts the scaling before the rotation already in the matrix, so
                // createBitmap scales the crop and then rotates it.
                m.preScale(scale, scale);
                Bitmap finalBitmap;
                // crop the centered square of the picture
                if (bm.getWidth() >= bm.getHeight()) {
                    finalBitmap = Bitmap.createBitmap(bm, bm.getWidth() / 2 - bm.getHeight() / 2, 0, bm.getHeight(), bm.getHeight(), m, true);
                } else {
                    finalBitmap = Bitmap.createBitmap(bm, 0, bm.getHeight() / 2 - bm.getWidth() / 2, bm.getWidth(), bm.getWidth(), m, true);
                }
                // The file name is the current time in milliseconds with a .JPEG suffix.
                String imageName = System.currentTimeMillis() + ".JPEG";
                image = CameraUtility.writeBitmap(imageName, finalBitmap,
                        CaptureActivity.this,compressionQuality);
                // The scaled bitmap is recycled after writing. The decoded source bitmap is not.
                if (finalBitmap != null) {
                    finalBitmap.recycle();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            return image;
        }

        @Override
        protected void onPostExecute(Image image) {
            // Runs on the UI thread. A null image or a null original path shows a toast and leaves
            // returnIntent null.
            super.onPostExecute(image);
            String file_path = null;
            String thumbnailDir = null;
            if(image!=null){
                file_path = image.getOriginal();
                thumbnailDir = image.getThumbnail();
            }
            if (file_path == null) {
                Toast.makeText(getApplicationContext(), "Can not save image please try again later.", Toast.LENGTH_SHORT).show();
            } else {
                // On success the launching intent gets imageDir and thumbnailImageDir, which Save
                // later returns.
                returnIntent = getIntent();
                if (returnIntent != null && file_path != null) {
                    returnIntent.putExtra("imageDir", file_path);
                    returnIntent.putExtra("thumbnailImageDir", thumbnailDir);
                }
            }
            // The preview layout is shown even when saving failed. The photo is loaded into it
            // only when a path exists.
            setPreviewModeVisibility(View.VISIBLE);
            if (file_path != null) {
                File imgFile = new File(file_path);

                Picasso.get().load(imgFile).
                        into(mPreviewPhoto);
            }
        }
    }

    private void capturePhoto() {
        // Drops taps while a capture is pending. The result arrives asynchronously through
        // onPictureTaken.
        if (mCapturingPicture) return;
        mCapturingPicture = true;
        mCaptureTime = System.currentTimeMillis();
        mCaptureNativeSize = camera.getPictureSize();
        camera.capturePicture();
    }

    private void enableButton() {
        ib_capture.setClickable(true);
        ib_flash.setClickable(true);
        ib_cancel.setClickable(true);
    }

    private void disableButton() {
        ib_capture.setClickable(false);
        ib_flash.setClickable(false);
        // Cancel stays clickable while capture and flash are locked, so the screen can still be
        // closed before permission is granted.
        ib_cancel.setClickable(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Camera permission
        if (requestCode == 1001) {
            boolean denyPermission = false;
            // Any entry that is not PERMISSION_GRANTED counts as a denial. An empty grantResults
            // array leaves denyPermission false and leads to setupCamera.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    denyPermission = true;
                    break;
                }
            }

            // permissionRetriesLeft starts at 1. The first denial asks again and drops it to 0. A
            // second denial sends the user to the app settings page instead of asking a third
            // time.
            if (permissionRetriesLeft <= 0 && denyPermission) {
                //If permission is not granted by user for two time then we lead user to app settings
                UIUtility.startAppSettingPage(this);
            } else if (denyPermission) {
                // Uses up the single retry and shows CameraUtility's prompt to grant permission
                // under the same request code.
                permissionRetriesLeft--;
                CameraUtility.giveChangeToAddPermission(this, 1001);
            } else {
                setupCamera();
            }
        }
    }

    @Override
    public boolean onValueChanged(Control control, Object value, String name) {
        // Only positive width or height values are refused, and only on a view without hardware
        // acceleration. Returning false tells the control that the change was not applied.
        if (!camera.isHardwareAccelerated()
                && (control == Control.WIDTH || control == Control.HEIGHT)) {
            if ((int) value > 0) {
                message("This device does not support hardware acceleration. In this case you can not" +
                        " change width or height. The view will act as WRAP_CONTENT by default.", true);
                return false;
            }
        }
        // Every other change is applied to the camera and confirmed with a short toast naming the
        // control and value.
        control.applyValue(camera, value);
        message("Changed " + control.getName() + " to " + name, false);
        return true;
    }
}
