/*
 * Adapts AdapterView's two-method selection listener to the one-method ItemSelected callback, so a
 * lambda can receive the chosen item and its position.
 */
package com.dalrovex.survey.survey_module.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener that hands the selected item and its position to a callback.
 */
public class OnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final ItemSelected callback;

    public interface ItemSelected {
        void onSelected(Object item, int position);
    }

    public OnItemSelectedListener(ItemSelected callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the adapter's own object, so the callback gets the item rather
        // than only its id.
        callback.onSelected(parent.getItemAtPosition(position), position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
