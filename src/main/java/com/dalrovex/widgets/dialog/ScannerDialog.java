/*
 * Shows a full-screen, translucent dialog with a live ZXing camera scanner and passes the first
 * decoded barcode to a ScannerListener before closing itself. onCreate checks whether the device
 * has a camera flash. onCreateView builds the scanner inside content_frame with a custom square
 * viewfinder and wires the skip and torch buttons. onResume and onPause start and stop the camera,
 * so the camera only runs while the fragment is resumed. Both listeners have to be set before the
 * view is created, because the skip button's visibility is decided only in onCreateView.
 */
package com.dalrovex.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dalrovex.widgets.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerDialog extends DialogFragment implements ZXingScannerView.ResultHandler {

    Context context;
    View mView;
    private ZXingScannerView mScannerView;

    TextView tvScannerText;
    ImageView ivBanner;
    Button skipQrCode;
    Button btnGreen;
    Button btnWhite;

    /**
     * Stores the title and message in the argument bundle under the same keys SimpleAlert reads.
     */
    public static ScannerDialog newInstance(String title, String message) {
        ScannerDialog fragment = new ScannerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("dalrovex-dialog-message", message);
        bundle.putString("dalrovex-dialog-title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    ScannerListener listener;
    /**
     * Set once in onCreate; when false, the torch button is hidden and never gets a click handler.
     */
    boolean isFlashAvailable;
    OnSkipListener onSkipListener;
    ImageView ibFlash;


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Using the translucent, title-less fullscreen theme lets the camera preview fill the
        // screen behind the dialog's own views.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        context = getActivity();
        // onCreate runs before onCreateView, so this flag is ready when the torch button is wired.
        isFlashAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.scanner_dialog, container, false);
        skipQrCode = mView.findViewById(R.id.skipQrCode);
        skipQrCode.setOnClickListener(view -> {
            if (onSkipListener != null) {
                onSkipListener.onSkip();
            }
        });

        // Visibility is read from the listener as it is now; setting a listener after this point
        // makes the button work but leaves it hidden.
        if (onSkipListener != null) {
            skipQrCode.setVisibility(View.VISIBLE);
        } else {
            skipQrCode.setVisibility(View.GONE);
        }
        tvScannerText = mView.findViewById(R.id.tv_scanner_text);
        ivBanner = mView.findViewById(R.id.iv_scanner);
        ibFlash = mView.findViewById(R.id.flashButton);
        ViewGroup contentFrame = mView.findViewById(R.id.content_frame);
        // The override runs when the scanner base class builds its viewfinder. It also fills in
        // the subtitle, banner and torch icon, so those three views are looked up above, before
        // this scanner object is constructed.
        mScannerView = new ZXingScannerView(getActivity()) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                CustomViewFinderView customViewFinderView = new CustomViewFinderView(context);
                tvScannerText.setText(context.getString(R.string.qr_scanner_subttitle));
                ivBanner.setImageResource(com.dalrovex.widgets.R.drawable.ic_app_banner);
                ibFlash.setImageResource(R.drawable.ic_torch);
                // MULTIPLY with black tints the torch icon black, which marks the flash as off.
                ibFlash.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                return customViewFinderView;
            }
        };
        contentFrame.addView(mScannerView);
        mScannerView.setResultHandler(this);

        mScannerView.setAutoFocus(true);
        mScannerView.setShouldScaleToFill(true);

        // Removes the title bar from the dialog window only when both the dialog and its window
        // already exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if(isFlashAvailable) {
            ibFlash.setOnClickListener(view -> flashon());
        } else {
            ibFlash.setVisibility(View.GONE);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered again on every resume, so results keep reaching this fragment
        // after the camera restarts.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    /**
     * Turns the torch on or off depending on the scanner's current flash state, resets the icon,
     * and passes a flash state to autofocus. Camera exceptions are printed and reported to
     * Crashlytics instead of being thrown.
     */
    private void flashon() {
        try {
            if (mScannerView.getFlash()) {
                mScannerView.toggleFlash();
                ibFlash.setImageResource(R.drawable.ic_torch);
                ibFlash.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                // getFlash is read after the toggle here, but before it in the other branch.
                mScannerView.setAutoFocus(mScannerView.getFlash());
            } else {
                mScannerView.setAutoFocus(mScannerView.getFlash());
                mScannerView.toggleFlash();
                ibFlash.setImageResource(R.drawable.ic_torch);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setListener(ScannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleResult(Result rawResult) {
        if (listener != null) listener.handeResult(rawResult);
        getDialog().dismiss();

    }

    public void setOnSkipListener(OnSkipListener onSkipListener) {
        this.onSkipListener = onSkipListener;
    }

    public interface ScannerListener {
        public void handeResult(Result rawResult);
    }

    /**
     * Viewfinder with a square frame, a white mask and a border in the app's primary color.
     */
    private static class CustomViewFinderView extends ViewFinderView {

        public static final String TRADE_MARK_TEXT = "ZXing";
        public static final int TRADE_MARK_TEXT_SIZE_SP = 40;
        public final Paint PAINT = new Paint();
        Context context;

        public CustomViewFinderView(Context context) {
            super(context);
            this.context = context;
            init();
        }

        public CustomViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        /**
         * Sets up a white anti-aliased paint and the viewfinder styling; the border color is
         * resolved through the context field.
         */
        private void init() {
            PAINT.setColor(Color.WHITE);
            PAINT.setAntiAlias(true);
            // Converts 40 sp to pixels with the display's scaled density; at a density of 2.0 this
            // gives 80 px.
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    TRADE_MARK_TEXT_SIZE_SP, getResources().getDisplayMetrics());
            PAINT.setTextSize(textPixelSize);

            setSquareViewFinder(true);
            setBorderColor(ContextCompat.getColor(context, R.color.colorPrimary));
            setMaskColor(Color.WHITE);
        }


        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }

        /**
         * Places text 10 px plus one text height below the framing rect. For example, a rect
         * bottom of 500 with an 80 px text size gives a top of 590.
         */
        private void drawTradeMark(Canvas canvas) {
            Rect framingRect = getFramingRect();
            float tradeMarkTop;
            float tradeMarkLeft;
            if (framingRect != null) {
                tradeMarkTop = framingRect.bottom + PAINT.getTextSize() + 10;
                tradeMarkLeft = framingRect.left;
            } else {
                tradeMarkTop = 10;
                tradeMarkLeft = canvas.getHeight() - PAINT.getTextSize() - 10;
            }

        }

    }

    /**
     * Whether this listener is set decides if the skip button is shown.
     */
    public interface OnSkipListener {
        public void onSkip();
    }


}
