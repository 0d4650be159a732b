package com.welsabex.ddmhreader.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * ObjectBox entity info written by hand (no annotation processor): the properties of one entity as
 * MyObjectBox declares them, given as name and id pairs with the id property first. Values are
 * read from and written to the entity's fields of the same names.
 */
public class EntityModel<T> implements EntityInfo<T>, CursorFactory<T>, IdGetter<T> {

    private final Class<T> entityClass;
    private final String entityName;
    private final int entityId;
    private final Property<T>[] properties;
    private final Field[] fields;

    @SuppressWarnings("unchecked")
    public EntityModel(Class<T> entityClass, int entityId, Object... nameIds) {
        this.entityClass = entityClass;
        this.entityName = entityClass.getSimpleName();
        this.entityId = entityId;
        int count = nameIds.length / 2;
        properties = new Property[count];
        fields = new Field[count];
        try {
            for (int i = 0; i < count; i++) {
                String name = (String) nameIds[i * 2];
                fields[i] = entityClass.getDeclaredField(name);
                fields[i].setAccessible(true);
                Class<?> type = fields[i].getType().isPrimitive() ? boxed(fields[i].getType()) : fields[i].getType();
                properties[i] = new Property<>(this, i, (Integer) nameIds[i * 2 + 1], type, name, i == 0);
            }
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> boxed(Class<?> type) {
        return type == long.class ? Long.class : type == int.class ? Integer.class : Boolean.class;
    }

    public Property<T> property(String name) {
        for (Property<T> property : properties) {
            if (property.name.equals(name)) return property;
        }
        throw new IllegalArgumentException(name);
    }

    @Override
    public String getEntityName() {
        return entityName;
    }

    @Override
    public String getDbName() {
        return entityName;
    }

    @Override
    public Class<T> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public Property<T>[] getAllProperties() {
        return properties;
    }

    @Override
    public Property<T> getIdProperty() {
        return properties[0];
    }

    @Override
    public IdGetter<T> getIdGetter() {
        return this;
    }

    @Override
    public CursorFactory<T> getCursorFactory() {
        return this;
    }

    @Override
    public long getId(T entity) {
        try {
            return fields[0].getLong(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        return new EntityCursor(tx, cursorHandle, boxStore);
    }

    /*写入：字符串每次4个，数值每次4个，最后一次带上id*/
    private class EntityCursor extends Cursor<T> {

        EntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
            super(tx, cursor, EntityModel.this, boxStore);
        }

        @Override
        protected long getId(T entity) {
            return EntityModel.this.getId(entity);
        }

        @Override
        public long put(T entity) {
            try {
                List<Object[]> strings = new ArrayList<>(), numbers = new ArrayList<>();
                for (int i = 1; i < fields.length; i++) {
                    Object value = fields[i].get(entity);
                    int id = properties[i].id;
                    if (fields[i].getType() == String.class) {
                        if (value != null) strings.add(new Object[]{id, value});
                    } else {
                        long number = value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue();
                        numbers.add(new Object[]{id, number});
                    }
                }
                int flags = PUT_FLAG_FIRST;
                while (strings.size() > 4 || (!strings.isEmpty() && !numbers.isEmpty())) {
                    Object[][] s = take(strings, null);
                    collect400000(cursor, 0, flags, (int) s[0][0], (String) s[0][1], (int) s[1][0], (String) s[1][1],
                            (int) s[2][0], (String) s[2][1], (int) s[3][0], (String) s[3][1]);
                    flags = 0;
                }
                while (numbers.size() > 4) {
                    Object[][] n = take(numbers, 0L);
                    collect004000(cursor, 0, flags, (int) n[0][0], (long) n[0][1], (int) n[1][0], (long) n[1][1],
                            (int) n[2][0], (long) n[2][1], (int) n[3][0], (long) n[3][1]);
                    flags = 0;
                }
                long id;
                if (!strings.isEmpty()) {
                    Object[][] s = take(strings, null);
                    id = collect400000(cursor, getId(entity), flags | PUT_FLAG_COMPLETE, (int) s[0][0], (String) s[0][1],
                            (int) s[1][0], (String) s[1][1], (int) s[2][0], (String) s[2][1], (int) s[3][0], (String) s[3][1]);
                } else {
                    Object[][] n = take(numbers, 0L);
                    id = collect004000(cursor, getId(entity), flags | PUT_FLAG_COMPLETE, (int) n[0][0], (long) n[0][1],
                            (int) n[1][0], (long) n[1][1], (int) n[2][0], (long) n[2][1], (int) n[3][0], (long) n[3][1]);
                }
                fields[0].setLong(entity, id);
                return id;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /*取出最多4个，不足的用0补齐（0表示不写）*/
        private Object[][] take(List<Object[]> values, Object pad) {
            Object[][] out = new Object[4][];
            for (int i = 0; i < 4; i++) {
                out[i] = values.isEmpty() ? new Object[]{0, pad} : values.remove(0);
            }
            return out;
        }
    }
}
