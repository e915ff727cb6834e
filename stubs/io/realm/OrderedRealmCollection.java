// Stand-in for Realm's native engine: an ordered collection of Realm objects (results or lists).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
