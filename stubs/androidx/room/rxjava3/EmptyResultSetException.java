/*
 * Stand-in for androidx.room:room-rxjava3 (EmptyResultSetException), which no registry here serves.
 * Thrown by a DAO's Single query that finds no row.
 */
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
