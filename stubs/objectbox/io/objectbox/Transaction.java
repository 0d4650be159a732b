// Stand-in for ObjectBox, compiled only on aarch64, where its native library is not served.
package io.objectbox;

public class Transaction {
}
