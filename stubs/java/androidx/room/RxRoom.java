// Stand-in for androidx.room:room-rxjava2 (not served): only the members this project calls.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** RxJava 2 sources for the queries of generated DAOs. */
public final class RxRoom {
    private static final Object INVALIDATED = new Object();

    private RxRoom() {
    }

    /** Runs the callable on each subscription; a null result or a thrown error goes to onError. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }

    /**
     * Runs the callable on subscription and again each time one of the tables is invalidated
     * (written) through the database's InvalidationTracker, on the database's query executor.
     */
    public static <T> Observable<T> createObservable(final RoomDatabase database, boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        return Observable.create(emitter -> {
                    final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            emitter.onNext(INVALIDATED);
                        }
                    };
                    database.getInvalidationTracker().addObserver(observer);
                    emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
                    // The first query runs at once, before any change.
                    emitter.onNext(INVALIDATED);
                })
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(ignored -> Maybe.fromCallable(callable));
    }
}
