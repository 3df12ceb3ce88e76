// Stand-in for Room's RxJava 3 support (androidx.room.rxjava3.RxRoom, artifact room-rxjava3), which no
// registry serves here. Written from its callers only: the committed *_Impl DAOs call
// RxRoom.createFlowable(db, inTransaction, new String[]{tables}, callable) and nothing else of it.
// The work is handed on to Room's own InvalidationTracker and to RxJava 3: the Flowable runs the query
// once at subscription and again each time one of the tables changes, on the database's query
// executor; a query result of null emits nothing (the DAOs rely on that for a missing row); the
// tracker observer is removed when the subscription is cancelled.
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxRoom {

    private static final Object SIGNAL = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
        Maybe<T> query = Maybe.fromCallable(() -> inTransaction ? database.runInTransaction(callable) : callable.call());
        return invalidations(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                // One signal at a time, so that changes made while a query runs are coalesced.
                .observeOn(scheduler, false, 1)
                .flatMapMaybe(signal -> query, false, 1);
    }

    /** One item at subscription, then one for each invalidation of the tables (latest kept). */
    private static Flowable<Object> invalidations(RoomDatabase database, String[] tableNames) {
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(SIGNAL);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposable.fromAction(
                        () -> database.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(SIGNAL);
            }
        }, BackpressureStrategy.LATEST);
    }
}
