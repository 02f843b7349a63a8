/*
 * Stand-in for androidx.room:room-rxjava3 (RxRoom), which no registry here serves.
 * Only the member that the app's Room DAOs call.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /** A Single that runs the query when subscribed; an EmptyResultSetException arrives as its error. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
