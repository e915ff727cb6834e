/*
 * Callback that receives each location fix delivered by a FisLocation.
 */
package com.dalrovex.smartlocation.location;

import android.location.Location;

public interface OnLocationUpdatedListener {

    void onLocationUpdated(Location location);
}
