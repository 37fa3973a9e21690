// Stand-in for androidx.room.EmptyResultSetException from room-rxjava2 2.1+ (androidx.room:room-rxjava2 2.2.5 is not served here).
package androidx.room;

/**
 * Stand-in for room-rxjava2's exception (see RxRoom): thrown by a Single-returning query that
 * finds no row.
 */
public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
