/*
 * Shows a signature-capture dialog for one form question and, on confirm, saves the drawing to a
 * new file and hands its path back through the form listener. onCreate sizes the window and adds a
 * SignatureView to the layout container. The confirm, clear and cancel buttons act on that view.
 * On confirm the question's model is updated in place and passed, with the row position and the
 * shared values map, to FormBuilderListener.
 */
package com.dalrovex.frombuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.R;
import com.dalrovex.utilities.file_utility.FileIO;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.custom_view.SignatureView;

import java.io.File;
import java.util.HashMap;

public class SignatureDialog extends Dialog {
    private SignatureView mSignatureView;
    private Button mConfirmButton, mCancelButton, mClearButton;
    private File mSignatureFile;
    private FormBuilderListener formBuilderListener;
    private Context context;
    private FormViewModel formViewModel;
    private int position;
    private HashMap<Long,String> values;
    public SignatureDialog(@NonNull Context context) {
        super(context);
    }
    /**
     * Used when the dialog edits a form row; the context must be an Activity because onCreate
     * casts it to read the screen size.
     */
    public SignatureDialog(@NonNull Context context, FormViewModel formViewModel,
                           HashMap<Long, String> values, int position, FormBuilderListener formBuilderListener) {
        super(context);
        this.context = context;
        this.formBuilderListener = formBuilderListener;
        this.position = position;
        this.formViewModel = formViewModel;
        this.values = values;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_signature);
        getWindow().getAttributes().windowAnimations = R.style.Widget_FIS_Signature;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // The height is 95 percent of the screen, truncated to int, so a 2000 px screen gives
        // 1900.
        int height = (int) ((UIUtility.getScreenHeight((Activity) context))*0.95);
        getWindow().setLayout(UIUtility.getScreenWidth((Activity) context), height);

        LinearLayout llSignature = findViewById(R.id.ll_signature);
        // mSignatureFile is still null here; the file is only created when the user confirms.
        mSignatureView = new SignatureView(getContext(), null, llSignature, mSignatureFile);
        llSignature.addView(mSignatureView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mConfirmButton = findViewById(R.id.btn_confirm);
        mClearButton = findViewById(R.id.btn_clear);
        mCancelButton = findViewById(R.id.btn_cancel);

        mConfirmButton.setOnClickListener(view -> {
            // Saving needs both a listener to report to and a SignatureView that reports itself
            // valid; otherwise a toast asks for a valid signature and the dialog stays open.
            if (formBuilderListener != null && mSignatureView.isValid()) {
                if (Validator.isValid(formViewModel.getValue())) {
                    // The file at the model's stored path is deleted before a new file is made.
                    FileIO.deleteFile(formViewModel.getValue());
                }
                mSignatureFile = FileIO.createFile(context, "Signature");
                // The path is set before save so the drawing is written into the new file; the
                // file that save returns is what the model records.
                mSignatureView.setFilePath(mSignatureFile);
                mSignatureFile = mSignatureView.save(llSignature);
                formViewModel.setValue(mSignatureFile.getAbsolutePath());
                formViewModel.setPhotoUpdated(true);
                formBuilderListener.onValueChangedListener(position, values, formViewModel);
                this.dismiss();
            } else {
                Toast.makeText(context, R.string.valid_signature_alert, Toast.LENGTH_LONG)
                        .show();

            }
        });

        mCancelButton.setOnClickListener(view -> this.dismiss());

        mClearButton.setOnClickListener(view -> mSignatureView.clear());

    }
}
