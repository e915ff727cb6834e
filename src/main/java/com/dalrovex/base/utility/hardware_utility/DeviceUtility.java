/*
 * Static Android helpers for checking and requesting runtime permissions, building a device
 * identifier, reading battery and SIM state, and starting a phone call. getDeviceId is the central
 * path: it caches its result in DEVICE_ID and, by API level, reads a stored id, derives one from
 * MediaDrm through getUniqueIDFromMediaDrmApi, or asks TelephonyManager, falling back to
 * IMEIGenerator. setTextInFile writes Android/.UUID.txt under the external storage root, which
 * getTextFromSharedStorage reads back when given that root. The other methods share no state.
 */
package com.dalrovex.base.utility.hardware_utility;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

public class DeviceUtility {

    /**
     * Process-wide cache filled by getDeviceId; it is public and mutable, so any code that writes
     * it changes what later getDeviceId calls return.
     */
    public static String DEVICE_ID = "";

    /**
     * True when any visible running process has a name exactly equal to packageName; a missing
     * manager or process list gives false.
     */
    public static boolean isAppRunning(final Context context, final String packageName) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * packageName is not used: getAppTasks lists the calling app's own tasks and the first is
     * brought to front; false when there is no task or no manager.
     */
    public static boolean makeAppForeground(final Context context, final String packageName) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {// This only loop for one time
                task.moveToFront();
                return true;
            }
        }
        return false;
    }

    /**
     * Checks camera, then storage write, then read; at the first one missing it asks for all three
     * at once and returns false, so the outcome arrives later in onRequestPermissionsResult with
     * requestCode. True only when all three are already granted.
     */
    public static boolean requestForCameraPermission(final Activity activity,final int requestCode) {
        SparseArray<String> permissionList = new SparseArray<>();
        permissionList.append(0, Manifest.permission.CAMERA);
        permissionList.append(1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.append(2, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int i = 0; i < permissionList.size(); i++) {
            String sp = permissionList.get(permissionList.keyAt(i));
            if (ContextCompat.checkSelfPermission(activity, sp) != PackageManager.PERMISSION_GRANTED) {
                makeCameraPermissionGranted(activity,requestCode);
                return false;
            }
        }
        return true;
    }

    public static void makeCameraPermissionGranted(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
    }

    public static String getDeviceId(Context context) {
        String deviceId = DEVICE_ID;
        // Work is done only when the cached value fails Validator.isValid; otherwise the cache is
        // returned with no system calls.
        if (!Validator.isValid(deviceId)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Without READ_PHONE_STATE nothing is looked up, not even the stored or MediaDrm
                // id, and deviceId keeps the cached value.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // Above Android 9 the id comes from PreferenceDB under "device_id"; only when
                    // that is missing is a new one derived, preferring the MediaDrm id over
                    // IMEIGenerator, and it is stored so later launches reuse it.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        final PreferenceDB preferenceDB = PreferenceDB.getInstance(context);
                        if (preferenceDB != null) {
                            deviceId = preferenceDB.getString("device_id");
                            if (!Validator.isValid(deviceId)) {
                                final String hardwareId = getUniqueIDFromMediaDrmApi();
                                if (Validator.isValid(hardwareId)) {
                                    deviceId = hardwareId;
                                } else {
                                    deviceId = IMEIGenerator.getImei();
                                }
                                preferenceDB.putString("device_id", deviceId);
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Android 8 and 9 read the IMEI of slot 0, Android 6 and 7 use
                        // getDeviceId(0), and older versions use getDeviceId().
                        deviceId = telephonyManager.getImei(0);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //noinspection deprecation
                        deviceId = telephonyManager.getDeviceId(0);
                    } else {
                        //noinspection deprecation
                        deviceId = telephonyManager.getDeviceId();
                    }
                }

            } catch (Exception e) {
                // Any exception, including a null TelephonyManager on the calls above, is reported
                // to Crashlytics and replaced by the IMEIGenerator value or, if that is null, the
                // UniqueIDGenerator instance's string form.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                try {
                    deviceId = (IMEIGenerator.getImei() != null) ? IMEIGenerator.getImei() : UniqueIDGenerator.getInstance(context).toString();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e1);
                }
            }
            // Cached even when null or empty; the lookup runs again on any later call whose cached
            // value fails Validator.isValid.
            DEVICE_ID = deviceId;
        }
        return deviceId == null ? "" : deviceId;
    }

    public static String getUniqueIDFromMediaDrmApi() {
        // This UUID picks the DRM scheme whose "deviceUniqueId" property supplies the raw bytes,
        // which are Base64-encoded and then reduced to letters and digits.
        final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] widevineId = mediaDrm.getPropertyByteArray("deviceUniqueId");
            String myDrmId = Base64.getEncoder().encodeToString(widevineId);

            // Keep letters and digits, replace every other character by its numeric code
            StringBuilder hashString = new StringBuilder();
            // For example the Base64 text "ab+/=" becomes "ab434761", since '+', '/' and '=' have
            // codes 43, 47 and 61.
            for (char c : myDrmId.toCharArray()) {
                if ((c >= '0') && ((c <= '9') || (c >= 'A' && c <= 'Z') || c >= 'a') && c <= 'z') {
                    hashString.append(c);
                } else {
                    hashString.append((int) c);
                }
            }
            Log.d("DEVICE-ID", myDrmId);
            // Gives an empty string when Validator.isValid rejects the result and null on any
            // exception; getDeviceId falls back to IMEIGenerator whenever Validator.isValid
            // rejects what comes back.
            return Validator.isValid(hashString.toString()) ? hashString.toString() : "";
        } catch (Exception e) {
            return null;
        } finally {
            // Frees the DRM session on every outcome, using close() from Android 9 and release()
            // before it.
            if (mediaDrm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mediaDrm.close();
                } else {
                    //noinspection deprecation
                    mediaDrm.release();
                }
            }
        }
    }

    public static String FILE_NAME = ".UUID.txt";

    /**
     * Creates the Android folder under the external storage root if absent, then writes id to
     * .UUID.txt there; FileWriter opens without append mode, so earlier contents are replaced.
     * Write errors are rethrown.
     */
    public static void setTextInFile(String id) throws IOException {
        String path = Environment.getExternalStorageDirectory().getPath();
        File folder = new File(path, "/Android");
        if (!folder.exists()) {
            folder.mkdir();
            folder.createNewFile();
        }
        if (folder.exists()) {
            try {
                FileWriter fw = new FileWriter(new File(folder, FILE_NAME));
                fw.append(id);
                fw.flush();
                fw.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Lines are joined with no separator; a missing file gives null, and a read error gives the
     * exception's message in place of file contents.
     */
    public static String getTextFromSharedStorage(File sharedStoragePath) {
        File file = new File(sharedStoragePath, "Android/" + FILE_NAME);
        if (file.exists()) {

            StringBuilder data = new StringBuilder();
            try {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;

                while ((line = br.readLine()) != null) {
                    data.append(line);
                }
                br.close();
            } catch (IOException e) {
                return e.getMessage();
            }
            return data.toString();
        } else {
            return null;
        }
    }

    /**
     * ACTION_BATTERY_CHANGED is sticky, so a null receiver just returns the last battery intent.
     * Example: level 45 with scale 100 gives 45; with no intent both are -1 and the formula yields
     * 100.
     */
    public static int getBatteryPercentage(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
        return (int) ((level / (float) scale) * 100);
    }

    public static boolean isSimAvailable(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Returns true whenever no exception occurs, even when the permission was missing and only a
     * request was made; a context that is not an Activity fails the cast and gives false.
     */
    public static boolean callPhone(Context context, String phoneNo) {
        try {
            Intent intentCall = new Intent(Intent.ACTION_CALL);
            intentCall.setData(Uri.parse("tel:" + phoneNo));
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 10);
            } else {
                context.startActivity(intentCall);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
