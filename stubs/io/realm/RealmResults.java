// Stand-in for Realm's native engine: live query results, evaluated again when the data has changed.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Reads see the current data: the rows are evaluated again inside a write transaction and after
 * each commit or cancel. Iteration runs over the rows of the moment it starts, so writes in the
 * loop neither skip nor repeat rows. Extends ArrayList because some callers hold results as one.
 */
public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    final Store store;
    private final Supplier<List<Object>> query;
    private long version = -1;

    RealmResults(Store store, Supplier<List<Object>> query) {
        this.store = store;
        this.query = query;
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        if (store == null || store.lock.isLocked() || version != store.version) {
            long now = store == null ? -1 : store.version;
            super.clear();
            super.addAll((List<E>) (List<?>) query.get());
            version = now;
        }
    }

    @SuppressWarnings("unchecked")
    private List<E> snapshot() {
        refresh();
        return Arrays.asList((E[]) super.toArray());
    }

    @Override
    public int size() {
        refresh();
        return super.size();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public E get(int index) {
        refresh();
        return super.get(index);
    }

    @Override
    public Iterator<E> iterator() {
        return snapshot().iterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return snapshot().listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return snapshot().listIterator(index);
    }

    @Override
    public Object[] toArray() {
        return snapshot().toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return snapshot().toArray(a);
    }

    @Override
    public boolean contains(Object o) {
        return snapshot().contains(o);
    }

    @Override
    public int indexOf(Object o) {
        return snapshot().indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return snapshot().lastIndexOf(o);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return snapshot().subList(fromIndex, toIndex);
    }

    @Override
    public void forEach(Consumer<? super E> action) {
        snapshot().forEach(action);
    }

    @Override
    public Spliterator<E> spliterator() {
        return snapshot().spliterator();
    }

    public E first() {
        List<E> rows = snapshot();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, () -> RealmQuery.sorter(new String[]{fieldName}, new Sort[]{sortOrder}).apply(query.get()));
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, () -> (List<Object>) (List<?>) snapshot(), false);
    }

    public Number max(String fieldName) {
        return RealmQuery.aggregate(snapshot(), fieldName, true);
    }

    /** Deletes every row of the results from the Realm; false if there was none. */
    public boolean deleteAllFromRealm() {
        List<E> rows = snapshot();
        Store.delete(rows);
        return !rows.isEmpty();
    }
}
