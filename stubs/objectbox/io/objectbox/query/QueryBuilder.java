// Stand-in for ObjectBox, compiled only on aarch64, where its native library is not served.
// Filters and orders all of a box's objects by their property fields.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final EntityInfo<T> info;
    private final List<Predicate<T>> filters = new ArrayList<>();
    private Comparator<T> order;

    public QueryBuilder(Box<T> box, EntityInfo<T> info) {
        this.box = box;
        this.info = info;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Comparable value(T entity, Property<T> property) {
        try {
            Field field = info.getEntityClass().getDeclaredField(property.name);
            field.setAccessible(true);
            Object value = field.get(entity);
            return value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : value instanceof Number ? ((Number) value).longValue() : (Comparable) value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        filters.add(entity -> Long.valueOf(value).equals(value(entity, property)));
        return this;
    }

    @SuppressWarnings("unchecked")
    public QueryBuilder<T> orderDesc(Property<T> property) {
        order = Comparator.comparing((T entity) -> value(entity, property), Comparator.nullsFirst(Comparator.naturalOrder())).reversed();
        return this;
    }

    public Query<T> build() {
        // Unlike ObjectBox, where build closes the builder, this query rereads the builder's
        // filters and order at each find, so later builder calls still change its results.
        return new Query<>(() -> {
            List<T> found = new ArrayList<>();
            for (T entity : box.getAll()) {
                if (filters.stream().allMatch(filter -> filter.test(entity))) found.add(entity);
            }
            if (order != null) found.sort(order);
            return found;
        });
    }
}
