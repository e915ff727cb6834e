package com.dalrovex.widgets.fragment_manager.listener;

import android.location.Location;

/**
 * Implemented by the host activity that keeps the latest location for its nested fragments.
 */
public interface LocationUpdateListener {
    Location getUpdatedLocation();
}
