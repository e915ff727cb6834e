/*
 * Binds a location row. Each tap on the button starts location updates through
 * LocationManager.getSmartLocationWithInterval. The first fix that arrives stops those updates, is
 * saved to preferences, is shown in the text view and is reported as the answer through
 * valueChanged.
 */
package com.dalrovex.frombuilder.viewholders;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.smartlocation.location.FisLocation;
import com.dalrovex.smartlocation.utility.LocationManager;

import java.util.HashMap;

/**
 * Location row: the button takes the next location fix; the answer is "latitude,longitude".
 */
public class LocationViewHolder extends BaseViewHolder {

    private final TextView tvInput;
    private final View btnLocate;
    /**
     * Handle of the running location request. It is kept between taps so that a new tap can stop
     * the previous request first.
     */
    private FisLocation fisLocation;

    public LocationViewHolder(View itemView) {
        super(itemView);
        tvInput = itemView.findViewById(android.R.id.input);
        btnLocate = itemView.findViewById(android.R.id.button1);
    }

    @Override
    public View getView() {
        return tvInput;
    }

    @Override
    public void bindData(FormViewModel model, HashMap<Long, String> values, FormBuilderListener listener) {
        setLabel(model);
        tvInput.setText(model.getValue());
        btnLocate.setEnabled(model.isEditableStatus());
        btnLocate.setOnClickListener(v -> {
            // Repeated taps would otherwise leave several requests running at once.
            if (fisLocation != null) fisLocation.stop();
            fisLocation = LocationManager.getSmartLocationWithInterval(itemView.getContext(), (Location location) -> {
                // Updates stop at the first fix, so each tap yields at most one reported location.
                if (fisLocation != null) fisLocation.stop();
                LocationManager.saveLatestLocation(itemView.getContext(), location);
                // For example, latitude 12.5 and longitude 77.25 give "12.5,77.25".
                String value = location.getLatitude() + "," + location.getLongitude();
                tvInput.setText(value);
                valueChanged(model, values, listener, value);
            });
        });
    }
}
