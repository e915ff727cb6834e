// Stand-in for Realm's native engine: superclass of model classes; it adds no persisted fields.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    /**
     * Removes this managed object from its Realm, and from every list and link that refers to it.
     */
    public final void deleteFromRealm() {
        Store.delete(Collections.singletonList(this));
    }
}
