// Stand-in for Realm's RealmQuery: filters the in-memory store by class and by field values read
// with reflection; evaluated when counted. Not the real library.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final List<RealmObject> store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(List<RealmObject> store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(findField(fieldName));
        values.add(value);
        return this;
    }

    public long count() {
        long count = 0;
        synchronized (store) {
            for (RealmObject object : store) {
                if (clazz.isInstance(object) && matches(object)) {
                    count++;
                }
            }
        }
        return count;
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            try {
                // A String value compared with a field of another type just fails to match here,
                // unlike Realm, which throws for the type mismatch.
                if (!Objects.equals(fields.get(i).get(object), values.get(i))) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read " + fields.get(i), e);
            }
        }
        return true;
    }

    private Field findField(String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }
}
