/*
 * Binds a rating row. The constructor sets the number of stars and the maximum once. Each bind
 * restores the rating from the text value and reports only changes made by the user as the new
 * answer.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;
import android.widget.RatingBar;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.HashMap;

/**
 * Rating row with the field's number of stars; the answer is the rating as text, e.g. "3.5".
 */
public class RatingViewHolder extends BaseViewHolder {

    private final RatingBar rbInput;

    public RatingViewHolder(View itemView, int itemCount) {
        super(itemView);
        rbInput = itemView.findViewById(android.R.id.input);
        // With an item count of 0 or less, the star count and maximum from the layout are kept.
        if (itemCount > 0) {
            rbInput.setNumStars(itemCount);
            // A maximum of twice the stars gives two steps per star, so 5 stars gives a maximum of
            // 10 and ratings in half stars.
            rbInput.setMax(itemCount * 2);
        }
    }

    @Override
    public View getView() {
        return rbInput;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        // The listener is removed before setRating so that restoring the stored rating is not
        // reported.
        rbInput.setOnRatingBarChangeListener(null);
        float rating = 0f;
        if (Validator.isValid(model.getValue())) {
            try {
                // An empty or non-numeric value leaves the rating at 0.
                rating = Float.parseFloat(model.getValue());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        rbInput.setRating(rating);
        // A read-only row becomes an indicator, which the user can't change.
        rbInput.setIsIndicator(!model.isEditableStatus());
        rbInput.setOnRatingBarChangeListener((ratingBar, value, fromUser) -> {
            // Changes made in code are ignored; a user rating of 3.5 is reported as "3.5".
            if (fromUser) valueChanged(model, values, listener, String.valueOf(value));
        });
    }
}
