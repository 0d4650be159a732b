// Stand-in for ObjectBox, compiled only on aarch64, where its native library is not served.
// Stores a copy of each entity's properties by id; reads give new objects, as ObjectBox does.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Box<T> {
    private final EntityInfo<T> info;
    /**
     * Unlike ObjectBox, which writes to a database file, entities live only in this map, so every
     * stored object is lost when the process ends.
     */
    private final TreeMap<Long, T> objects = new TreeMap<>();

    Box(EntityInfo<T> info) {
        this.info = info;
    }

    private T copy(T from, T to) {
        try {
            for (Property<T> property : info.getAllProperties()) {
                Field field = info.getEntityClass().getDeclaredField(property.name);
                field.setAccessible(true);
                field.set(to, field.get(from));
            }
            return to;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private T newEntity() {
        try {
            return info.getEntityClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized long put(T entity) {
        long id = info.getIdGetter().getId(entity);
        if (id == 0) {
            id = objects.isEmpty() ? 1 : objects.lastKey() + 1;
            try {
                Field field = info.getEntityClass().getDeclaredField(info.getIdProperty().name);
                field.setAccessible(true);
                field.setLong(entity, id);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        objects.put(id, copy(entity, newEntity()));
        return id;
    }

    public synchronized T get(long id) {
        T stored = objects.get(id);
        return stored == null ? null : copy(stored, newEntity());
    }

    public synchronized boolean remove(long id) {
        return objects.remove(id) != null;
    }

    public synchronized void removeAll() {
        objects.clear();
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (T stored : objects.values()) {
            all.add(copy(stored, newEntity()));
        }
        return all;
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, info);
    }
}
