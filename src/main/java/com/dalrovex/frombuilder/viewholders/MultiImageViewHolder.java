/*
 * Binds a multi-photo row. showPhotos draws one item per photo that isn't deleted, with a
 * thumbnail, its description and, when editable, a remove button. New photos come from the camera
 * through ImageViewHolder.pickImage; the picker appends each one to the model's photo list. Both
 * adding and removing go through changed, which redraws the list and reports either the
 * placeholder or null as the answer.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.survey_module.utils.ImageUtility;

import java.util.HashMap;

/**
 * Row for several pictures: lists the field's photos, adds new ones from the camera and marks
 * removed ones as deleted (they are dropped on save). While any photo is kept the answer holds a
 * placeholder, so a required row counts as answered.
 */
public class MultiImageViewHolder extends BaseViewHolder {

    /**
     * Reported as the answer while at least one photo is kept, and null is reported once none are
     * left.
     */
    private static final String PLACE_HOLDER = "Place Holder";
    private final LinearLayout llPhotos;
    private final View btnCapture;

    public MultiImageViewHolder(View itemView) {
        super(itemView);
        llPhotos = itemView.findViewById(android.R.id.input);
        btnCapture = itemView.findViewById(android.R.id.button1);
    }

    @Override
    public View getView() {
        return llPhotos;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        showPhotos(model, values, listener);
        btnCapture.setEnabled(model.isEditableStatus());
        // The picker stored on the model turns each camera result into a new PhotoRealm at the end
        // of the model's photo list.
        model.setiPhotoPicker((imgLocalPath, imgThumbLocalPath, description) -> {
            PhotoRealm photo = new PhotoRealm();
            photo.setLocalFilePath(imgLocalPath);
            photo.setThumbnailLocalPath(imgThumbLocalPath);
            photo.setDescription(description);
            model.getPhotos().add(photo);
            changed(model, values, listener);
        });
        btnCapture.setOnClickListener(v -> ImageViewHolder.pickImage(itemView.getContext(), model.getiPhotoPicker()));
    }

    private void showPhotos(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        llPhotos.removeAllViews();
        for (PhotoRealm photo : model.getPhotos()) {
            // Deleted photos stay in the model's list with their flag set, so they are skipped
            // here but still counted in changed.
            if (photo.isDeleted()) continue;
            LinearLayout item = new LinearLayout(itemView.getContext());
            ImageView ivPhoto = new ImageView(itemView.getContext());
            // The thumbnail is 96 dp square in pixels; at a density of 2.0 that is 192 px.
            int size = (int) (96 * itemView.getResources().getDisplayMetrics().density);
            item.addView(ivPhoto, new LinearLayout.LayoutParams(size, size));
            TextView tvDescription = new TextView(itemView.getContext());
            tvDescription.setText(photo.getDescription());
            // A width of 0 with weight 1 gives the description all the width left over after the
            // thumbnail.
            item.addView(tvDescription, new LinearLayout.LayoutParams(0, size, 1f));
            // The local file is preferred. The relative url is used only when the photo has no
            // local path.
            ImageUtility.loadProduct(itemView.getContext(), photo.getLocalFilePath() != null ? photo.getLocalFilePath()
                    : photo.getRelative_url(), ivPhoto, android.R.drawable.ic_menu_gallery);
            if (model.isEditableStatus()) {
                ImageButton btnRemove = new ImageButton(itemView.getContext());
                btnRemove.setImageResource(android.R.drawable.ic_menu_delete);
                btnRemove.setOnClickListener(v -> {
                    // The photo is flagged as deleted instead of being removed from the list.
                    photo.setDeleted(true);
                    changed(model, values, listener);
                });
                item.addView(btnRemove);
            }
            llPhotos.addView(item);
        }
    }

    private void changed(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        // kept turns true once any photo is not deleted. For photos [deleted, kept] the answer is
        // the placeholder. An empty or fully deleted list gives null.
        boolean kept = false;
        for (PhotoRealm photo : model.getPhotos()) {
            kept |= !photo.isDeleted();
        }
        // The list is redrawn before the answer is reported, so the rows match the model's photos.
        showPhotos(model, values, listener);
        valueChanged(model, values, listener, kept ? PLACE_HOLDER : null);
    }
}
