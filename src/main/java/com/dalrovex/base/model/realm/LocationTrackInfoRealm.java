package com.dalrovex.base.model.realm;

import io.realm.RealmObject;

public class LocationTrackInfoRealm extends RealmObject {
    private long softDeleted;

    /**
     * Realm needs a public no-arg constructor. softDeleted starts at 0 so that new rows match
     * the equalTo("softDeleted", 0) queries.
     */
    public LocationTrackInfoRealm() {
        softDeleted = 0;
    }
}
