/*
 * Holds the JSON key names used by sync code, and a null check for JSON replies.
 */
package com.dalrovex.syncmanager.utility;

import org.json.JSONObject;

public class JsonUtility {
    public static final String JSON_KEY_ID = "id";
    public static final String JSON_KEY_SUCCESS = "success";
    public static final String JSON_KEY_PHOTO_LIST = "photos";
    public static final String JSON_KEY_NEXT = "next";
    public static final String JSON_KEY_RESULTS = "results";
    public static final String JSON_KEY_TSYNC_ID = "tsync_id";

    public static final String JSON_KEY_SAVE_ITEMS = "saved_items";

    /**
     * Returns true when the key is absent or maps to JSONObject.NULL, following org.json's isNull.
     */
    public static boolean checkIfNull(String key, JSONObject response) {

        return response.isNull(key);
    }
}
