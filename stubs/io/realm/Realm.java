// Stand-in for Realm (io.realm.Realm), whose native core cannot load here: keeps the stored objects in
// memory for the life of the process, one entry per primary key.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, Map<Object, RealmModel>> store = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Runs the transaction under one lock, so other instances do not see it half done.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            // Writes made before an exception here stay stored, whereas Realm cancels the
            // transaction and discards them.
            transaction.execute(this);
        }
    }

    /**
     * Stores the object, replacing one with the same primary key. Objects without a primary key
     * field are all kept.
     */
    public void insertOrUpdate(RealmModel object) {
        // No open transaction is needed here, whereas Realm throws IllegalStateException for a
        // write outside one.
        synchronized (store) {
            Map<Object, RealmModel> table = store.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                store.put(object.getClass(), table);
            }
            Object key = new Object();
            for (Field field : object.getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    try {
                        key = field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            table.put(key, object);
        }
    }

    /**
     * Releases this instance; the stored objects stay.
     */
    public void close() {
    }

    /**
     * Not in the SDK: the stored objects of a class, oldest first, for checks.
     */
    public static <E extends RealmModel> List<E> getStored(Class<E> type) {
        List<E> objects = new ArrayList<>();
        synchronized (store) {
            if (store.containsKey(type)) {
                for (RealmModel object : store.get(type).values()) {
                    objects.add(type.cast(object));
                }
            }
        }
        return objects;
    }
}
