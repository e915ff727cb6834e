// Stand-in for Realm's native engine: the type of a stored field, as the dynamic API reports it.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    FLOAT,
    DOUBLE,
    OBJECT,
    LIST,
    INTEGER_LIST,
    STRING_LIST;

    static RealmFieldType of(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return STRING;
        } else if (type == boolean.class || type == Boolean.class) {
            return BOOLEAN;
        } else if (type == float.class || type == Float.class) {
            return FLOAT;
        } else if (type == double.class || type == Double.class) {
            return DOUBLE;
        } else if (RealmModel.class.isAssignableFrom(type)) {
            return OBJECT;
        } else if (List.class.isAssignableFrom(type)) {
            Class<?> element = Store.elementType(field);
            return RealmModel.class.isAssignableFrom(element) ? LIST : element == String.class ? STRING_LIST : INTEGER_LIST;
        }
        // Any other type, Date and byte[] included, reports INTEGER here, while Realm reports DATE
        // or BINARY.
        return INTEGER;
    }
}
