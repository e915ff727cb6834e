// Stand-in for Realm's native engine: marker interface of model classes.
package io.realm;

public interface RealmModel {
}
