/*
 * Reports a finished sync as counts of successful and failed uploads and downloads, each colored
 * only when it is non-zero. If anything failed, it shows a sync-problem icon and a retry button.
 * Otherwise it pads the button row toward the center and clicks the OK button by itself after five
 * seconds. Counts and title come from the arguments set by newInstance and are applied in
 * initData, which runs inside createView during onCreateDialog. show commits with state loss
 * allowed and prints IllegalStateException instead of crashing.
 */
package com.dalrovex.widgets.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalrovex.widgets.R;

public class SyncCompleteDialog extends DialogFragment {

    private Context context;
    private View mView;
    private TextView tvTitle, tvSuccessfulUploads, tvFailedUploads, tvSuccessfulDownloads, tvFailedDownloads;
    private Button btnWhite;
    private Button btnGreen;
    private DialogListener listener;
    private ImageView ivSyncStatus;
    private LinearLayout llNavigation;
    /**
     * These start at zero and are replaced by the argument values in initData; a missing key also
     * gives zero.
     */
    private int successfulUploads = 0, failedUploads = 0, successfulDownloads = 0, failedDownloads = 0;

    public static SyncCompleteDialog newInstance(String title, String message, int successfulUploads, int failedUploads, int successfulDownloads, int failedDownloads) {
        SyncCompleteDialog fragment = new SyncCompleteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("dalrovex-dialog-message", message);
        bundle.putString("dalrovex-dialog-title", title);
        bundle.putInt("successful_uploads", successfulUploads);
        bundle.putInt("failed_uploads", failedUploads);
        bundle.putInt("successful_downloads", successfulDownloads);
        bundle.putInt("failed_downloads", failedDownloads);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(createView());

        // The OK handler serves both the user's tap and the automatic close.
        btnGreen.setOnClickListener(view -> {
            try {
                dismiss();
            } catch (Exception e) {
                // A failed dismiss is printed but does not stop the listener from being notified.
                e.printStackTrace();
            }
            // Also called by the auto-close; the listener is unset when the framework re-creates
            // the dialog.
            if (listener != null) listener.onClickGreen();
        });


        return dialog;
    }

    private View createView() {
        mView = LayoutInflater.from(context).inflate(R.layout.sync_complete_dialog, null);
        tvTitle = mView.findViewById(R.id.tv_title);
        tvSuccessfulUploads = mView.findViewById(R.id.tv_successful_uploads);
        tvFailedUploads = mView.findViewById(R.id.tv_failed_uploads);
        tvSuccessfulDownloads = mView.findViewById(R.id.tv_successful_downloads);
        tvFailedDownloads = mView.findViewById(R.id.tv_failed_downloads);
        btnGreen = mView.findViewById(R.id.btn_ok);
        btnWhite = mView.findViewById(R.id.btn_retry);
        ivSyncStatus = mView.findViewById(R.id.iv_sync_status);
        llNavigation = mView.findViewById(R.id.ll_navigation);

        initData();

        return mView;
    }

    private void initData() {
        if (getArguments() != null) {
            String title = getArguments().getString("dalrovex-dialog-title", "");
            successfulUploads = getArguments().getInt("successful_uploads", 0);
            failedUploads = getArguments().getInt("failed_uploads", 0);
            successfulDownloads = getArguments().getInt("successful_downloads", 0);
            failedDownloads = getArguments().getInt("failed_downloads", 0);

            if (title != null) {
                tvTitle.setText(title);
            }

            // The success texts end in ", " so each one runs into its failed text; with 3
            // successful uploads it reads as the success string followed by ": 3, ".
            tvSuccessfulUploads.setText(String.format("%s: %s, ", context.getString(R.string.success), successfulUploads));
            tvFailedUploads.setText(String.format("%s: %s", context.getString(R.string.failed), failedUploads));
            tvSuccessfulDownloads.setText(String.format("%s: %s, ", context.getString(R.string.success), successfulDownloads));
            tvFailedDownloads.setText(String.format("%s: %s", context.getString(R.string.failed), failedDownloads));

            // Only non-zero counts are recolored; zero counts keep the layout's text color.
            if (successfulUploads > 0) tvSuccessfulUploads.setTextColor(getResources().getColor(R.color.colorAccent));
            if (successfulDownloads > 0) tvSuccessfulDownloads.setTextColor(getResources().getColor(R.color.colorAccent));
            if (failedUploads > 0) tvFailedUploads.setTextColor(getResources().getColor(R.color.colorRed));
            if (failedDownloads > 0) tvFailedDownloads.setTextColor(getResources().getColor(R.color.colorRed));

            // One failure in either direction is enough to offer a retry and turn off the
            // automatic close.
            if (failedUploads > 0 || failedDownloads > 0) {
                ivSyncStatus.setImageResource(R.drawable.ic_sync_problem);
                btnWhite.setVisibility(View.VISIBLE);
                // Retry dismisses first and then calls onClickWhite.
                btnWhite.setOnClickListener(view -> {
                    dismiss();
                    if (listener != null) listener.onClickWhite();
                });
            } else {
                // Waiting for the first layout means the row's width is known. The listener
                // removes itself because setPadding causes another layout, and the padding should
                // be applied only once.
                mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = llNavigation.getWidth();
                        // A quarter of the width on each side leaves the buttons the middle half;
                        // an 800 px row gets 200 px of padding per side.
                        llNavigation.setPadding(width/4, 0, width/4, 0);
                    }
                });

                // Nothing failed: close automatically after five seconds
                new Handler().postDelayed(() -> {
                    // performClick goes through the OK handler, so the listener hears it as a
                    // normal tap; isAdded skips this if the fragment is no longer attached, for
                    // example after the user tapped first.
                    if (isAdded()) btnGreen.performClick();
                }, 5000);
            }
        }



    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Only IllegalStateException is caught here; any other exception from the transaction still
     * propagates.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {

        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public interface DialogListener {
        public void onClickGreen();
        public void onClickWhite();
    }


}
