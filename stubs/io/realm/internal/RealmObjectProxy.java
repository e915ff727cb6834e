// Stand-in for Realm's native engine: the interface of generated proxies. The in-memory store keeps the
// plain model objects, so no object implements it at run time.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
