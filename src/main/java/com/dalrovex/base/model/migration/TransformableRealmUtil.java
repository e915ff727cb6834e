package com.dalrovex.base.model.migration;

/**
 * Holds the models whose stored schema a migration transforms.
 */
public class TransformableRealmUtil {
    private static Class[] realmModels = new Class[0];

    public static void setRealmModels(Class[] models) {
        realmModels = models;
    }
}
