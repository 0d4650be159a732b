// Stand-in for ObjectBox, compiled only on aarch64, where its native library is not served.
package io.objectbox.query;

import java.util.List;
import java.util.function.Supplier;

public class Query<T> {
    private final Supplier<List<T>> results;

    Query(Supplier<List<T>> results) {
        this.results = results;
    }

    public List<T> find() {
        return results.get();
    }
}
