/*
 * Called by BaseViewHolder.valueChanged after it stores an answer, with row position, answer map
 * and model.
 */
package com.dalrovex.frombuilder.listener;

import com.dalrovex.frombuilder.model.FormViewModel;

import java.util.HashMap;

public interface FormBuilderListener {
    void onValueChangedListener(int position, HashMap<Long, String> values, FormViewModel model);
}
