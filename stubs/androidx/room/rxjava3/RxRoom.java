/*
 * Stand-in for androidx.room:room-rxjava3 (RxRoom), which no registry here serves.
 * Only the members that the app's Room DAOs call.
 */
package androidx.room.rxjava3;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    /** A Single that runs the query when subscribed; an EmptyResultSetException arrives as its error. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }

    /**
     * A Flowable that runs the query when subscribed and emits its result once; unlike the library
     * it does not observe the tables for later changes.
     */
    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction, String[] tableNames,
            Callable<T> callable) {
        return Flowable.fromCallable(callable);
    }
}
