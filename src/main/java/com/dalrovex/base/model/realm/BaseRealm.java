package com.dalrovex.base.model.realm;

import io.realm.RealmModel;

/**
 * A Realm model that is uploaded: the upload reads its server id (0 when the server has none yet)
 * and its unique tsync id.
 */
public interface BaseRealm extends RealmModel {
    long getServer_id();

    String getUnique_Tsync_id();
}
