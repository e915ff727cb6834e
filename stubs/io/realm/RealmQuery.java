// Stand-in for Realm's native engine: a query evaluated over the stored objects by reflection on field names.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Each group is an OR of AND-lists of predicates. Sort and distinct are result descriptors: they
 * apply after all predicates, in call order, wherever they were called.
 */
public class RealmQuery<E> {
    private final Store store;
    private final Supplier<List<Object>> source;
    private final boolean dynamic;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<Object>>> descriptors = new ArrayList<>();

    RealmQuery(Store store, Supplier<List<Object>> source, boolean dynamic) {
        this.store = store;
        this.source = source;
        this.dynamic = dynamic;
        beginGroup();
    }

    // ---- predicates

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(anyOf(groups.pop()));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** A null value matches null fields; numbers compare by value whatever their boxing. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return test(fieldName, v -> equal(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return test(fieldName, v -> equal(v, value, casing == Case.INSENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        return test(fieldName, v -> !equal(v, value, false));
    }

    /** An empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, Object[] values) {
        return test(fieldName, v -> {
            for (Object value : values) {
                if (equal(v, value, false)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Inclusive at both ends. */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        return test(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Number value) {
        return test(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Number value) {
        return test(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Number value) {
        return test(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        // Any field's text is searched here, whatever its type; Realm accepts contains only on
        // string fields and throws otherwise.
        return test(fieldName, v -> v != null && (casing == Case.INSENSITIVE
                ? v.toString().toLowerCase().contains(value.toLowerCase()) : v.toString().contains(value)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return test(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return test(fieldName, v -> v != null);
    }

    // ---- descriptors

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        descriptors.add(sorter(fieldNames, sortOrders));
        return this;
    }

    /** Keeps the first row of each value, in the order reached so far. */
    public RealmQuery<E> distinct(String fieldName) {
        descriptors.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<Object> out = new ArrayList<>();
            for (Object row : rows) {
                if (seen.add(value(row, fieldName))) {
                    out.add(row);
                }
            }
            return out;
        });
        return this;
    }

    // ---- results

    /** Live results: the query as it stands now, evaluated again when the data has changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, frozen());
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<Object> rows = frozen().get();
        return rows.isEmpty() ? null : (E) rows.get(0);
    }

    public long count() {
        return frozen().get().size();
    }

    public Number max(String fieldName) {
        return aggregate(frozen().get(), fieldName, true);
    }

    public Number min(String fieldName) {
        return aggregate(frozen().get(), fieldName, false);
    }

    private Supplier<List<Object>> frozen() {
        List<List<Predicate<Object>>> root = new ArrayList<>();
        for (List<Predicate<Object>> and : groups.getLast()) {
            root.add(new ArrayList<>(and));
        }
        Predicate<Object> filter = anyOf(root);
        List<UnaryOperator<List<Object>>> steps = new ArrayList<>(descriptors);
        return () -> {
            List<Object> rows = new ArrayList<>();
            for (Object row : source.get()) {
                if (filter.test(row)) {
                    rows.add(dynamic && !(row instanceof DynamicRealmObject) ? new DynamicRealmObject(row) : row);
                }
            }
            for (UnaryOperator<List<Object>> step : steps) {
                rows = step.apply(rows);
            }
            return rows;
        };
    }

    // ---- helpers shared with RealmResults and RealmList

    private RealmQuery<E> add(Predicate<Object> predicate) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(predicate);
        return this;
    }

    private RealmQuery<E> test(String fieldName, Predicate<Object> predicate) {
        // The field name is looked up only when rows are tested, so a wrong name throws at
        // findAll, count or a read, and never on empty data; Realm checks the name as soon as the
        // predicate is added.
        return add(row -> predicate.test(value(row, fieldName)));
    }

    private static Predicate<Object> anyOf(List<List<Predicate<Object>>> group) {
        return row -> group.stream().anyMatch(and -> and.stream().allMatch(p -> p.test(row)));
    }

    static Object value(Object row, String fieldName) {
        Object object = row instanceof DynamicRealmObject ? ((DynamicRealmObject) row).object : row;
        // Only direct field names resolve here; a dotted path through a link, which Realm queries
        // accept, throws IllegalArgumentException from Store.field.
        return Store.get(object, Store.field(object.getClass(), fieldName));
    }

    /** A value of another type than the field's (a String filter on a number field) compares as text. */
    static boolean equal(Object v, Object value, boolean ignoreCase) {
        if (v == null || value == null) {
            return v == value;
        }
        if (v instanceof Number && value instanceof Number) {
            return compare(v, value) == 0;
        }
        // Realm does not compare such a value as text; it rejects a value whose type does not
        // match the field with IllegalArgumentException.
        return ignoreCase ? v.toString().equalsIgnoreCase(value.toString()) : v.toString().equals(value.toString());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean floating = a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float;
            return floating ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                    : Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    /** Nulls sort first ascending, false before true. */
    static UnaryOperator<List<Object>> sorter(String[] fieldNames, Sort[] sortOrders) {
        return rows -> {
            Comparator<Object> order = (a, b) -> 0;
            for (int i = 0; i < fieldNames.length; i++) {
                String fieldName = fieldNames[i];
                Comparator<Object> byField = (a, b) -> compare(value(a, fieldName), value(b, fieldName));
                order = order.thenComparing(sortOrders[i] == Sort.DESCENDING ? byField.reversed() : byField);
            }
            List<Object> sorted = new ArrayList<>(rows);
            sorted.sort(order);
            return sorted;
        };
    }

    /** Long for integer fields, the field's own type for floating ones, null when no row has a value. */
    static Number aggregate(List<?> rows, String fieldName, boolean max) {
        Number best = null;
        for (Object row : rows) {
            Object v = value(row, fieldName);
            if (v != null && (best == null || (max ? compare(v, best) > 0 : compare(v, best) < 0))) {
                best = (Number) v;
            }
        }
        return best == null || best instanceof Double || best instanceof Float ? best : (Number) best.longValue();
    }
}
