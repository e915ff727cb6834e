/*
 * Binds a single-picture form row: the current answer is loaded into the image view, and the
 * capture button adds a window-less CaptureFragment that starts the camera. The camera result
 * comes back to that fragment, which hands the paths to the IPhotoPicker stored on the model. The
 * picker set in bindData marks the photo as updated and reports the local path through
 * valueChanged. The fragment removes itself after any result, so one is added per tap. pickImage
 * is also used by MultiImageViewHolder, and it needs the row's context to be a FragmentActivity.
 */
package com.dalrovex.frombuilder.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalrovex.capture.IPhotoPicker;
import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.utils.ImageUtility;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.HashMap;

/**
 * Single picture row: shows the picture of the answer and takes a new one with the camera. The
 * answer is the picture's local path (or its url while it is only on the server).
 */
public class ImageViewHolder extends BaseViewHolder {

    private final ImageView ivImage;
    private final View btnCapture;

    public ImageViewHolder(View itemView) {
        super(itemView);
        ivImage = itemView.findViewById(android.R.id.input);
        btnCapture = itemView.findViewById(android.R.id.button1);
    }

    @Override
    public View getView() {
        return ivImage;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        // The gallery icon is the placeholder shown while the answer is empty or the picture can't
        // be loaded.
        ImageUtility.loadProduct(itemView.getContext(), model.getValue(), ivImage, android.R.drawable.ic_menu_gallery);
        btnCapture.setEnabled(model.isEditableStatus());
        // The picker is stored on the model, not on this holder, and each bind replaces it, so it
        // always reports against the model currently bound.
        model.setiPhotoPicker((imgLocalPath, imgThumbLocalPath, description) -> {
            model.setPhotoUpdated(true);
            valueChanged(model, values, listener, imgLocalPath);
        });
        // The picker is read from the model when the button is clicked, so it is the one set by
        // the latest bind.
        btnCapture.setOnClickListener(v -> pickImage(itemView.getContext(), model.getiPhotoPicker()));
    }

    /**
     * Opens the camera; the picture taken goes to the picker.
     */
    static void pickImage(Context context, IPhotoPicker picker) {
        CaptureFragment fragment = new CaptureFragment();
        // The picker is a plain field and is not saved in the fragment's arguments or state; a
        // result reaches the row only while this field is set.
        fragment.picker = picker;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, CaptureFragment.class.getSimpleName()).commit();
    }

    /**
     * Window-less fragment that starts the camera and receives its result for a form row.
     */
    public static class CaptureFragment extends Fragment {
        private IPhotoPicker picker;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The camera is started only on first creation; when the fragment is restored from
            // saved state, the earlier camera request is still the one waiting for a result.
            if (savedInstanceState == null) {
                ImageUtility.startCamera(this);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Every check must pass for the answer to change: our request code, RESULT_OK, and
            // non-null data, extras and picker. A cancelled capture falls through to the removal
            // below.
            if (requestCode == SurveyConstant.SURVEY_CAMERA_REQUEST && resultCode == Activity.RESULT_OK
                    && data != null && data.getExtras() != null && picker != null) {
                String imageDir = data.getExtras().getString("imageDir");
                // An invalid imageDir reports nothing. The thumbnail path and description are
                // passed on as found, even when missing.
                if (Validator.isValid(imageDir)) {
                    picker.setImageUri(imageDir, data.getExtras().getString("thumbnailImageDir"),
                            data.getExtras().getString("description"));
                }
            }
            FragmentManager manager = getParentFragmentManager();
            // The fragment removes itself on every result, including a cancel.
            // commitAllowingStateLoss lets the removal go ahead even when the activity has already
            // saved its state.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
