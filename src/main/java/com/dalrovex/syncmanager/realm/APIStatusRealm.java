/*
 * Realm row kept per API title with two timestamps, an id and a flag. id and flag have setters
 * only, so code here never reads them back. No field carries a primary-key annotation, so Realm
 * does not enforce unique ids or titles.
 */
package com.dalrovex.syncmanager.realm;

import io.realm.RealmObject;

public class APIStatusRealm extends RealmObject {
    private long id;
    private String apiTitle;
    private long timestamp;
    private long timestampUpdate;
    private boolean flag;

    public void setId(long id) {
        this.id = id;
    }

    public String getApiTitle() {
        return apiTitle;
    }

    public void setApiTitle(String apiTitle) {
        this.apiTitle = apiTitle;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestampUpdate() {
        return timestampUpdate;
    }

    public void setTimestampUpdate(long timestampUpdate) {
        this.timestampUpdate = timestampUpdate;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
