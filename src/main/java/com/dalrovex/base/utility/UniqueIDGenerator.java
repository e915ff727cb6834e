package com.dalrovex.base.utility;

import android.content.Context;

import java.util.UUID;

/**
 * Hands out the tsync ids of new records.
 */
public class UniqueIDGenerator {

    private static final UniqueIDGenerator instance = new UniqueIDGenerator();

    public static UniqueIDGenerator getInstance(Context context) {
        return instance;
    }

    /**
     * A new random id on every call.
     */
    public String getUniqueId() {
        return UUID.randomUUID().toString();
    }
}
