/*
 * Builds the upload queries and download APIs that a sync run uses, on top of a Realm opened from
 * the subclass's configuration. The constructor opens the Realm, publishes its configuration to
 * RealmConfig, and seeds both collections with a special-execution-command entry. unSyncDataBuild
 * then scans the upload queries gathered so far for soft-deleted, complete, unsynced records and
 * appends one final query that posts them as UnSyncData entries.
 */
package com.dalrovex.syncmanager.sync;

import com.dalrovex.base.model.RealmConfig;
import com.dalrovex.base.model.UnSyncData;
import com.dalrovex.base.model.realm.BaseRealm;
import com.dalrovex.base.model.realm.SpecialExecutionCommandRealm;
import com.dalrovex.base.utility.BaseUrlUtil;
import com.dalrovex.base.utility.hardware_utility.DeviceUtility;
import com.dalrovex.syncmanager.api.model.RequestType;
import com.dalrovex.syncmanager.api.model.UpdateApis;
import com.dalrovex.syncmanager.api.model.UploadQueries;
import com.dalrovex.syncmanager.utility.AppContextUtil;
import com.dalrovex.syncmanager.utility.SyncUtility;
import com.dalrovex.utilities.data_utility.PreferenceDB;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class GenericSyncUtil {

    /**
     * List order matters, because APIUploadSyncManager runs the queries in this order; the
     * constructor's entry comes first.
     */
    protected List<UploadQueries> uploadQueries;
    /**
     * Keyed by API name; LinkedHashMap keeps the download APIs in insertion order.
     */
    protected LinkedHashMap<String, UpdateApis> downloadQueries;

    protected Realm realm;

    public abstract RealmConfiguration getRealmConfiguration();

    public abstract List<UploadQueries> getUploadApiList();

    public abstract LinkedHashMap<String, UpdateApis> getDownloadApiList();

    protected GenericSyncUtil() {
        // getRealmConfiguration is called from this constructor, so the subclass override runs
        // before the subclass's own field initializers and must not depend on them.
        realm = Realm.getInstance(getRealmConfiguration());
        if (null != realm) {
            RealmConfig.setConfiguration(realm.getConfiguration());
        }
        uploadQueries = new ArrayList<>();
        downloadQueries = new LinkedHashMap<>();

//        ###################### special execution commands
        RealmResults<SpecialExecutionCommandRealm> realmResultsSpecialExecutionCommands = realm.where(SpecialExecutionCommandRealm.class)
                .equalTo("imei_number", DeviceUtility.getDeviceId(AppContextUtil.getContext()))
                .equalTo("execution_status", Integer.valueOf(1))
                .equalTo("user", Long.valueOf(PreferenceDB.getInstance(AppContextUtil.getContext()).getLong("last_login_user_id")))
                .equalTo("complete", true)
                .equalTo("sync", false)
                .findAll();
        // Unlike the unsyncdata entry, this query's URL already includes the base URL.
        uploadQueries.add(UploadQueries.builder()
                .withRealmClassReference(SpecialExecutionCommandRealm.class)
                .withRealmResults(realmResultsSpecialExecutionCommands)
                .withRequestType(RequestType.POST)
                .withApiTitle("specialexecutioncommand")
                .withUrl(BaseUrlUtil.getBaseUrl() + "/api/special-execution-commands/")
                .build());

        // Relative URL that fetches the first 250 commands sorted by last_updated.
        downloadQueries.put("specialexecutioncommand",
                new UpdateApis.Builder()
                        .withJsonKey("specialexecutioncommand")
                        .withClassRef(SpecialExecutionCommandRealm.class)
                        .withApiName("specialexecutioncommand")
                        .withUrl("/api/special-execution-commands/?search=1&sort=last_updated&offset=0&limit=250")
                        .build());
    }

    /**
     * Only queries present at the time of the call are scanned, and each call appends another
     * unsyncdata query.
     */
    protected void unSyncDataBuild() {
        List<UnSyncData> unSyncDataList = new ArrayList<>();
        for (UploadQueries uploadQueries : uploadQueries) {
            if (uploadQueries.getClassRef() != null && BaseRealm.class.isAssignableFrom(uploadQueries.getClassRef())) {
                // The schema is looked up by simple class name. Classes missing from the schema,
                // or lacking any of softDeleted, complete or sync, are skipped.
                RealmObjectSchema realmObjectSchema = realm.getSchema().get(uploadQueries.getClassRef().getSimpleName());
                if (realmObjectSchema == null) {
                    continue;
                }
                if (realmObjectSchema.hasField("softDeleted") && realmObjectSchema.hasField("complete") && realmObjectSchema.hasField("sync"))
                    for (Object item : realm.where(uploadQueries.getClassRef())
                            .equalTo("softDeleted", Integer.valueOf(1))
                            .equalTo("complete", true)
                            .equalTo("sync", false)
                            .findAll()) {
                        BaseRealm baseRealm = (BaseRealm) item;
                        String json = SyncUtility.getJsonFromPOJO(realm.copyFromRealm(baseRealm));
                        // Records that serialize to null are left out.
                        if (json != null) {
                            // For example, server id 42 gives a PUT to base URL + query URL +
                            // "42/", while a record with no server id gives a POST to base URL +
                            // query URL. The token, device id and APK version are captured when
                            // the list is built.
                            if (baseRealm.getServer_id() > 0) {
                                unSyncDataList.add(new UnSyncData(baseRealm.getUnique_Tsync_id(),
                                        String.format("%s%s%s/", BaseUrlUtil.getBaseUrl(), uploadQueries.getUrl(), baseRealm.getServer_id()),
                                        "PUT",
                                        PreferenceDB.getInstance(AppContextUtil.getContext()).getToken("login_token"),
                                        json,
                                        DeviceUtility.getDeviceId(AppContextUtil.getContext()),
                                        SyncUtility.getCurrentApk(AppContextUtil.getContext()),
                                        uploadQueries.getClassRef()
                                ));
                            } else {
                                unSyncDataList.add(new UnSyncData(baseRealm.getUnique_Tsync_id(),
                                        String.format("%s%s", BaseUrlUtil.getBaseUrl(), uploadQueries.getUrl()),
                                        "POST",
                                        PreferenceDB.getInstance(AppContextUtil.getContext()).getToken("login_token"),
                                        json,
                                        DeviceUtility.getDeviceId(AppContextUtil.getContext()),
                                        SyncUtility.getCurrentApk(AppContextUtil.getContext()),
                                        uploadQueries.getClassRef()
                                ));
                            }
                        }
                    }
            }
        }
        // Appended last, so it runs after every other query. Its plain list takes the UnSyncData
        // branch in APIUploadSyncManager, and an empty list just ends that query.
        uploadQueries.add(UploadQueries.builder()
                .withRealmClassReference(UnSyncData.class)
                .withRealmResults(unSyncDataList)
                .withRequestType(RequestType.POST)
                .withApiTitle("unsyncdata")
                .withUrl("/api/app-unsync-data-log/")
                .build());
    }

}
