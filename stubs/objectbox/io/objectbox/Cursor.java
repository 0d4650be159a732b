// Stand-in for ObjectBox, compiled only on aarch64, where its native library is not served.
// Box stores entities itself here, so cursors are never created.
package io.objectbox;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1, PUT_FLAG_COMPLETE = 2;
    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    protected static long collect400000(long cursor, long keyId, int flags, int id1, String v1, int id2, String v2,
                                        int id3, String v3, int id4, String v4) {
        throw new UnsupportedOperationException();
    }

    protected static long collect004000(long cursor, long keyId, int flags, int id1, long v1, int id2, long v2,
                                        int id3, long v3, int id4, long v4) {
        throw new UnsupportedOperationException();
    }
}
