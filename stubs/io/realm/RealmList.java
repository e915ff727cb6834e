// Stand-in for Realm's native engine: a list field of a model (objects, Long or String values).
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements are held as they are; duplicates are allowed. Deleting an object from the Realm takes it
 * out of every list, while clear() only unlinks.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }

    /** A live query over the list's current elements. */
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, () -> new ArrayList<>((List<Object>) (List<?>) this), false);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    /** Deletes the elements from the Realm, which also empties this list. */
    public boolean deleteAllFromRealm() {
        List<E> items = new ArrayList<>(this);
        Store.delete(items);
        return !items.isEmpty();
    }
}
