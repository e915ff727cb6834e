/*
 * Decides whether a user may perform an action tied to a sub-module id. It finds the Client with
 * softDeleted 0 whose tsync_id equals the user id, then that client's ClientLevel, also with
 * softDeleted 0. Restriction applies only when the level's restrict_app_action is 1, and then the
 * level's allowed_app_actions list gates the id. Both lookups repeat the same two queries on the
 * Realm the caller passes in.
 */
package com.dalrovex.brac.rw;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AppModuleAccessUtility {

    /**
     * The result defaults to allowed and is denied only when the user is restricted and the
     * allowed list is non-empty without the id. For example, with a restricted list of [3, 7], id
     * 7 passes and id 5 fails; a restricted user with an empty list passes every id.
     */
    public static boolean isSubModuleActionValid(Realm realm, long moduleId, String userId) {
        boolean validity = true;

        List<Long> allowedModuleIdList = new ArrayList<>();

        if (isAppActionRestricted(realm, userId)) {
            allowedModuleIdList = getAllowedSubModuleIdList(realm, userId);
            if (allowedModuleIdList != null && allowedModuleIdList.size() > 0) {
                // moduleId is autoboxed to Long, so contains compares by Long.equals against the
                // stored ids.
                validity = allowedModuleIdList.contains(moduleId);
            }
        }

        return validity;
    }

    /**
     * Returns false when no matching client or level exists, so an unknown user id counts as
     * unrestricted.
     */
    public static boolean isAppActionRestricted(Realm realm, String userId) {
        boolean isAppActionRestricted = false;
        Client client = realm.where(Client.class)
                .equalTo("softDeleted", Integer.valueOf(0))
                .equalTo("tsync_id", userId)
                .findFirst();
        ClientLevel clientLevel;

        if (client != null) {

            clientLevel = realm.where(ClientLevel.class)
                    .equalTo("softDeleted", Integer.valueOf(0))
                    .equalTo("id", client.getClient_level())
                    .findFirst();

            if (clientLevel != null) {
                if (clientLevel.getRestrict_app_action().longValue() == 1L) {
                    isAppActionRestricted = true;
                }
            }
        }
        return isAppActionRestricted;
    }

    /**
     * Returns an empty list when the client or level is missing, and otherwise whatever the level
     * holds; the caller also guards against null.
     */
    public static List<Long> getAllowedSubModuleIdList(Realm realm, String userId) {
        List<Long> subModuleIdList = new ArrayList<>();

        Client client = realm.where(Client.class)
                .equalTo("softDeleted", Integer.valueOf(0))
                .equalTo("tsync_id", userId)
                .findFirst();
        ClientLevel clientLevel;

        if (client != null) {

            clientLevel = realm.where(ClientLevel.class)
                    .equalTo("softDeleted", Integer.valueOf(0))
                    .equalTo("id", client.getClient_level())
                    .findFirst();

            if (clientLevel != null) {
                subModuleIdList = clientLevel.getAllowed_app_actions();
            }
        }
        return subModuleIdList;
    }
}
