/*
 * Shows a non-cancelable sync progress dialog with a total progress bar, an "x/y" count, a
 * percentage, the sync direction, the module being processed, a line for the module just finished,
 * and animated dots. Values set before onCreate are kept in fields, and setAttributes copies them
 * onto the bar once the views are bound. After that, setters write to the bar directly and queue a
 * single redraw on mProgressUpdateHandler, which reads the bar's current values. The static title
 * and count fields are shared by all instances and outlive any one dialog. setSyncType and
 * setSyncTypeDown only change the text once the views are bound, and setSyncTypeDown should run
 * before setDownloadedOrUploadedApi so the finished-module line has its verb.
 */
package com.dalrovex.syncmanager.dialog;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrovex.syncmanager.R;
import com.dalrovex.syncmanager.dialog.wrapper.AnimatedTextView;
import com.dalrovex.syncmanager.utility.SyncConstant;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A dialog showing a horizontal progress bar with percentages and a status text view for the sync(upload + download) process.
 */
@SuppressWarnings("unused")
public class SyncProgressDialog extends AlertDialog {

    /**
     * Last of a three-step title history (apiTitle, then this, then previousOfPreviousTitle).
     * setModuleName and setDownloadedOrUploadedApi shift it, and both write it.
     */
    private static String prevoiusApiTitle = "";
    public static String apiTitle = "";
    private ProgressBar mProgressBar;
    private int mProgressVal;
    private int mProgressMax;
    private TextView mProgressNumber;
    private String mProgressNumberFormat;
    private TextView mProgressPercent;
    private NumberFormat mProgressPercentFormat;
    private int incrementBy;
    private Drawable mProgressDrawable;
    private boolean mIndeterminate;
    private Drawable mIndeterminateDrawable;
    private boolean hasStarted;
    private Handler mProgressUpdateHandler;
    private Handler mModuleProgressUpdateHandler;

    private Context context;
    private View view;
    private ProgressBar mProgressSpinner;
    private TextView mSyncType;

    private ObjectAnimator mDotAnimator;
    private TextView mAnimatedDots;

    private LinearLayout mModuleProgressLayout;
    private TextView tvDownloadingApi;

    private int mModuleProgressVal;
    private int mModuleMax;

    private long syncType;

    private TextView tvDownloadedApi;
    /**
     * Set from outside this class and read only when the finished-module line is formatted, so
     * they must be updated before setDownloadedOrUploadedApi is called.
     */
    public static int dataCountTilNow = 0, fullDataCount = 0;
    public static String previousOfPreviousTitle = "";
    private String syncTypeName = "";

    public SyncProgressDialog(Context context) {
        super(context);
        initFormats();
    }

    public static String getPreviousApiTitle() {
        // apiTitle is public, so these titles can be set to null from outside, and callers get ""
        // instead.
        return prevoiusApiTitle != null ? prevoiusApiTitle : "";
    }

    /**
     * Initialize the format of the progress dialog windows
     */
    private void initFormats() {
        // Each number gets a minimum width, so progress 3 with max 10 shows "3/10", while max 5
        // shows "3/ 5".
        mProgressNumberFormat = "%1d/%2d";
        mProgressPercentFormat = NumberFormat.getPercentInstance();
        // With zero fraction digits, 0.3 is shown as a whole percent in the default locale's
        // style, such as 30%.
        mProgressPercentFormat.setMaximumFractionDigits(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = getContext();

        view = LayoutInflater.from(context).inflate(R.layout.dialog_sync_progress, null);

        // This runs after initView binds mProgressBar, so each setter here applies its stored
        // value to the bar.
        initView();
        setAttributes();
        setView(view);

        // The Handler is built on the thread running onCreate, so redraws run there. It is created
        // after setAttributes, so the replayed setters queue nothing, and the call to
        // onProgressChanged below does the first redraw.
        mProgressUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int progress = mProgressBar.getProgress();
                int max = mProgressBar.getMax();

                // Also covers max 0 with progress 0, so the division below never sees a zero max.
                // This branch shows the upload-complete string whatever the sync direction.
                if (progress >= max) {
                    mSyncType.setText(context.getString(R.string.sync_upload_complete_text));
                    mProgressPercent.setText("");
                    mProgressNumber.setText("");

                    mModuleProgressLayout.setVisibility(View.GONE);
                    tvDownloadingApi.setVisibility(View.GONE);
                } else {
                    mModuleProgressLayout.setVisibility(View.VISIBLE);
                    tvDownloadingApi.setVisibility(View.VISIBLE);

                    // Update the progress number
                    if (mProgressNumberFormat != null) {
                        String format = mProgressNumberFormat;
                        mProgressNumber.setText(String.format(format, progress, max));
                    } else {
                        mProgressNumber.setText("");
                    }

                    // Update the progress percentage
                    if (mProgressPercentFormat != null) {
                        // Progress 3 of 10 gives 0.3, which the percent format turns into 30%.
                        double percent = (double) progress / (double) max;
                        SpannableString tmp = new SpannableString(mProgressPercentFormat.format(percent));
                        tmp.setSpan(new StyleSpan(Typeface.NORMAL), 0, tmp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mProgressPercent.setText(tmp);
                    } else {
                        mProgressPercent.setText("");
                    }
                }
            }
        };
        onProgressChanged();

        super.onCreate(savedInstanceState);
    }

    /**
     * Initialiing the the views
     */
    private void initView() {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sync_progress, null);
        }

        mProgressBar = (ProgressBar) bindView(R.id.pb_total_progress);
        mProgressNumber = (TextView) bindView(R.id.progress_number);
        mProgressPercent = (TextView) bindView(R.id.progress_percent);
        tvDownloadedApi = (TextView) bindView(R.id.tv_downloaded_api);

        mAnimatedDots = (TextView) bindView(R.id.atv_dots);
        mProgressSpinner = (ProgressBar) bindView(R.id.pb_syncing);
        mSyncType = (TextView) bindView(R.id.tv_sync_type);
        mModuleProgressLayout = (LinearLayout) bindView(R.id.ll_module_progress);
        tvDownloadingApi = (TextView) bindView(R.id.tv_downloading_api_name);

        // The animator sets the wrapper's "Text" property to six strings, from one space up to
        // five dots. The evaluator never blends values: in each of the five 600 ms steps of the
        // 3000 ms cycle, it shows the earlier string for the first half and the later one after
        // that.
        mDotAnimator = ObjectAnimator.ofObject(
                new AnimatedTextView(mAnimatedDots),
                "Text",
                (TypeEvaluator<String>) (fraction, startValue, endValue) -> {
                    if (fraction < 0.5) {
                        return startValue;
                    } else {
                        return endValue;
                    }
                },
                " ", ".", "..", "...", "....", ".....");

        mDotAnimator.setDuration(3000);
        mDotAnimator.setRepeatCount(Animation.INFINITE);
        mDotAnimator.setRepeatMode(Animation.RESTART);
    }

    /**
     * Set other additional attributs for the dialog
     */
    private void setAttributes() {
        // Zero values are skipped because the bar's own defaults already give the same state.
        if (mProgressMax > 0) {
            setMax(mProgressMax);
        }
        if (mProgressVal > 0) {
            setProgress(mProgressVal);
        }

        if (mModuleMax > 0) {
            setModuleMax(mModuleMax);
        }
        if (mModuleProgressVal > 0) {
            setModuleProgress(mModuleProgressVal);
        }

        if (incrementBy > 0) {
            incrementProgressBy(incrementBy);
        }
        if (mProgressDrawable != null) {
            setProgressDrawable(mProgressDrawable);
        }
        if (mIndeterminateDrawable != null) {
            setIndeterminateDrawable(mIndeterminateDrawable);
        }
        // Always applied, so a dialog never marked indeterminate has false set on the bar.
        setIndeterminate(mIndeterminate);
        setCancelable(false);
    }

    /**
     * Find the widget by its id
     */
    private View bindView(int id) {
        return view.findViewById(id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks whether the dialog is currently started.
        hasStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        hasStarted = false;
    }

    @Override
    public void show() {
        super.show();

        // Started on every show, and dismiss only pauses it, so showing again restarts the cycle.
        mDotAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDotAnimator.pause();
    }

    /**
     * Set the current download progress f the total download progress
     *
     * @param value the current downloaded progress
     */
    public void setProgress(int value) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(value);
            onProgressChanged();
        } else {
            // Before the views are bound the value is only kept in mProgressVal.
            mProgressVal = value;
        }
    }

    public void setModuleProgress(int value) {
        mModuleProgressVal = value;
        onModuleProgressChanged();
    }

    public int getMax() {
        if (mProgressBar != null) {
            return mProgressBar.getMax();
        }
        return mProgressMax;
    }

    /**
     * Set the max download progress of the total downloaded data
     *
     * @param max the amount of the total download data
     */
    public void setMax(int max) {
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
            onProgressChanged();
        } else {
            mProgressMax = max;
        }
    }

    public void setModuleMax(int max) {
        mModuleMax = max;
        onModuleProgressChanged();
    }

    /**
     * Increment the current progress by the given amount
     *
     * @param diff the value to be added for the current progress
     */
    private void incrementProgressBy(int diff) {
        if (mProgressBar != null) {
            mProgressBar.incrementProgressBy(diff);
            onProgressChanged();
        } else {
            // Calls made before binding add up, so increments of 2 and 3 are applied once as 5.
            incrementBy += diff;
        }
    }

    private void setProgressDrawable(Drawable d) {
        if (mProgressBar != null) {
            mProgressBar.setProgressDrawable(d);
        } else {
            mProgressDrawable = d;
        }
    }

    private void setIndeterminateDrawable(Drawable d) {
        if (mProgressBar != null) {
            mProgressBar.setIndeterminateDrawable(d);
        } else {
            mIndeterminateDrawable = d;
        }
    }

    private void setIndeterminate(boolean indeterminate) {
        if (mProgressBar != null) {
            mProgressBar.setIndeterminate(indeterminate);
        } else {
            mIndeterminate = indeterminate;
        }
    }

    /**
     * Request an update of the progress text views
     */
    private void onProgressChanged() {
        // If a redraw is already queued, no new one is posted. The queued redraw reads the bar
        // when it runs, so it picks up every change made in between.
        if (mProgressUpdateHandler != null && !mProgressUpdateHandler.hasMessages(0)) {
            mProgressUpdateHandler.sendEmptyMessage(0);
        }
    }

    private void onModuleProgressChanged() {
        if (mModuleProgressUpdateHandler != null && !mModuleProgressUpdateHandler.hasMessages(0)) {
            mModuleProgressUpdateHandler.sendEmptyMessage(0);
        }
    }

    public void setModuleName(String moduleName) {
        // The history shifts even before the views are bound, but apiTitle only changes after
        // binding and for the UPLOAD or DOWNLOAD types. In any other case, the label keeps the old
        // title.
        previousOfPreviousTitle = prevoiusApiTitle;
        prevoiusApiTitle = apiTitle;
        if (mProgressBar != null) {
            if (syncType == SyncConstant.SyncType.DOWNLOAD.getValue()) {
                apiTitle = moduleName;
            } else if (syncType == SyncConstant.SyncType.UPLOAD.getValue()) {
                apiTitle = moduleName;
            }
            tvDownloadingApi.setText(apiTitle);
        }
    }

    public void setSyncType(long syncType) {
        // Stored even when unbound, so getPreviousSyncType sees it, but the label only changes
        // after binding. A type other than UPLOAD or DOWNLOAD clears it.
        this.syncType = syncType;
        if (mProgressBar != null) {
            String txt = "";
            if (syncType == SyncConstant.SyncType.UPLOAD.getValue()) {
                txt = context.getString(R.string.sync_uploading_text);
            } else if (syncType == SyncConstant.SyncType.DOWNLOAD.getValue()) {
                txt = context.getString(R.string.sync_downloading_text);
            }
            mSyncType.setText(txt);
        }
    }

    public void setDownloadedOrUploadedApi(String downloadedApi) {
        ObjectAnimator previousDotAnimator = mDotAnimator;
        // Binds the views again from the existing view, or inflates one if there is none, and
        // builds a new dot animator. The old animator is cancelled and the new one only starts if
        // the old one was running and not paused.
        initView();
        if (previousDotAnimator != null) {
            boolean wasRunning = previousDotAnimator.isStarted() && !previousDotAnimator.isPaused();
            previousDotAnimator.cancel();
            if (wasRunning) {
                mDotAnimator.start();
            }
        }
        previousOfPreviousTitle = prevoiusApiTitle;
        // Overwrites the title that setModuleName just moved here, so this name becomes the
        // previous title.
        prevoiusApiTitle = downloadedApi;
        if (downloadedApi != null && !downloadedApi.isEmpty()) {
            tvDownloadedApi.setVisibility(View.VISIBLE);
            // With dataCountTilNow 3, syncTypeName S, fullDataCount 10 and the name N, this shows
            // "3 S out of 10 N". Locale.ENGLISH keeps the digits Latin whatever the device locale.
            tvDownloadedApi.setText(String.format(Locale.ENGLISH, "%d %s out of %d %s", dataCountTilNow, syncTypeName, fullDataCount, downloadedApi));
        } else {
            tvDownloadedApi.setVisibility(View.GONE);
        }
    }

    public void setSyncTypeDown(long syncType) {
        // Does nothing before binding, which leaves syncTypeName as "" and the finished-module
        // line without its verb. This method does not change the stored syncType.
        if (mProgressBar != null) {
            if (syncType == SyncConstant.SyncType.UPLOAD.getValue()) {
                syncTypeName = context.getString(R.string.uploaded);
            } else if (syncType == SyncConstant.SyncType.DOWNLOAD.getValue()) {
                syncTypeName = context.getString(R.string.downloaded);
            }
        }
    }

    public long getPreviousSyncType() {
        // Returns the last value passed to setSyncType, or 0 if it was never called.
        return syncType;
    }
}
