/*
 * Holder for a section title: getView returns the item view, and bindData only writes the
 * translated label, adding " *" when the model is required, through BaseViewHolder.setLabel.
 */
package com.dalrovex.frombuilder.viewholders;

import android.view.View;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;

import java.util.HashMap;

/**
 * Section title row.
 */
public class HeaderViewHolder extends BaseViewHolder {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View getView() {
        return itemView;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
    }
}
