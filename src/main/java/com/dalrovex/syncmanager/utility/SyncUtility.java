package com.dalrovex.syncmanager.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;

public class SyncUtility {
    public static final String RUN_SYNCING = "RunSyncing";
    public static final String FIRST_SYNC = "FirstSync";
    /**
     * tsync_id of the record being uploaded; the upload reply handler finds the record by it.
     */
    public static String TEMP_ID = "";

    // Only @Expose fields go to and come from the server; device-local fields stay out.
    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public static String getJsonFromPOJO(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T getPOJOFromJson(JsonObject jsonObject, Class<T> classRef) {
        return gson.fromJson(jsonObject, classRef);
    }

    public static RequestBody getRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Version name of the installed app, sent as APK-VERSION.
     */
    public static String getCurrentApk(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Value of the last_updated query: the newest local last_updated, in milliseconds.
     */
    public static String getTimeDiff(long lastUpdated) {
        return String.valueOf(lastUpdated);
    }

    public static String getBase64Image(String filePath) {
        try (BufferedSource source = Okio.buffer(Okio.source(new File(filePath)))) {
            return Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Period of the background job: interval minutes plus flex seconds, in milliseconds.
     */
    public static long getSyncTime(int interval, int flex) {
        return TimeUnit.MINUTES.toMillis(interval) + TimeUnit.SECONDS.toMillis(flex);
    }
}
