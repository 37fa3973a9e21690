// Stand-in for androidx.room.RxRoom from room-rxjava2 2.1+ (androidx.room:room-rxjava2 2.2.5 is not served here).
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Stand-in (with EmptyResultSetException) for the part of room-rxjava2 2.1+ that Room-2.2-generated DAOs call
 * (RxRoom.createSingle). No room-rxjava2 version between 2.0.0 (no createSingle) and 2.8.x
 * (needs room-runtime 2.8) is served here.
 */
public final class RxRoom {
  private RxRoom() {}

  /**
   * Unlike room-rxjava2's RxRoom, this stub offers only createSingle, with no createFlowable or
   * createObservable.
   */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.create(emitter -> {
      try {
        emitter.onSuccess(callable.call());
      } catch (EmptyResultSetException e) {
        emitter.tryOnError(e);
      }
    });
  }
}
