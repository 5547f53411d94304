// Stand-in for androidx.room:room-rxjava2 (not served): only the members this project calls.
package androidx.room;

/** Thrown by a generated DAO when a Single query finds no row. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
