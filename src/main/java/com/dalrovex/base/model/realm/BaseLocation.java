package com.dalrovex.base.model.realm;

import java.util.List;

/**
 * A record carrying a list of tracked locations, uploaded in chunks under its tsync id.
 */
public interface BaseLocation {
    String getUnique_Tsync_id();

    List<?> getLocations();
}
