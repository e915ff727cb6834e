// Stand-in for Realm's native engine: case sensitivity of string predicates.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
