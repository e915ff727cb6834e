// Stand-in for Realm's native engine: what Realm and DynamicRealm share, a handle on the store of a configuration.
package io.realm;

import java.io.Closeable;

/**
 * Handles of one configuration share the store, so a transaction opened on one is seen by all of
 * them on the same thread.
 */
abstract class BaseRealm implements Closeable {
    final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        this.configuration = configuration;
        this.store = Store.of(configuration);
        store.openHandles.get()[0]++;
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    /** Restores the data as it was at beginTransaction. */
    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.lock.isHeldByCurrentThread();
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store, configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closing the thread's last handle cancels a transaction it left open. */
    @Override
    public void close() {
        if (!closed) {
            closed = true;
            if (--store.openHandles.get()[0] == 0 && isInTransaction()) {
                cancelTransaction();
            }
        }
    }
}
