/*
 * Forwards its three arguments unchanged to LocationTransaction.getLocationRealmToSave and returns
 * that result as is.
 */
package com.dalrovex.frombuilder;

import android.content.Context;
import android.location.Location;

import com.dalrovex.base.model.LocationRealm;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;

import io.realm.Realm;

public class LocationTransactionFormBuilder {

    public static LocationRealm getLocationRealmToSave(Realm realm, Context context, Location location) {
        return LocationTransaction.getLocationRealmToSave(realm, context, location);
    }
}
