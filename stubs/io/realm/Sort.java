// Stand-in for Realm's native engine: sort order of query results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
