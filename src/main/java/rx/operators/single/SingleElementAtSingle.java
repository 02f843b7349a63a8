/*
 * Emits as a single the element at a given zero-based index of a flowable. If the flowable
 * completes first, the default value is emitted, or an error when there is no default. The
 * subscriber requests exactly index + 1 items and counts arrivals. On the match it cancels the
 * upstream and succeeds, and a done flag keeps later signals from reaching the observer.
 */
package rx.operators.single;

import plugins.RxJavaPlugins;

import streams.Subscription;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.NoSuchElementException;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public final class SingleElementAtSingle<T> extends Single<T> {

    final  T defaultValue;

    final long index;

    final Flowable<T> source;

    public SingleElementAtSingle(Flowable<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ElementAtSubscriber<>(observer, index, defaultValue));
    }

    static final class ElementAtSubscriber<T> implements FlowableSubscriber<T>, Disposable {

        final T defaultValue;

        final SingleObserver<? super T> downstream;

        /**
         * This is the number of items seen before the current one, so it equals targetIndex
         * exactly when the wanted item arrives.
         */
        long count;

        boolean done;

        Subscription upstream;

        final long targetIndex;

        ElementAtSubscriber(SingleObserver<? super T> actual, long index, T defaultValue) {
            this.downstream = actual;
            this.targetIndex = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onError(Throwable throwable) {
            if (done) {
                // An error that arrives after a result was delivered cannot go downstream, so it
                // goes to the global plugin handler.
                RxJavaPlugins.onError(throwable);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(throwable);
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            long c = count;
            // With index 2, the items a, b and c find count at 0, 1 and 2, so c is the one
            // emitted.
            if (c == targetIndex) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(value);
                return;
            }
            count = c + 1;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Only the first subscription is accepted. The helper cancels and reports any second
            // one.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // Asks for just enough items to reach the target, for example 3 for index 2, since
                // nothing later is needed.
                s.request(targetIndex + 1);
            }
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            if (!done) {
                done = true;
                T v = defaultValue;
                // A null default means the target index was never reached, and that is reported as
                // NoSuchElementException.
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }
    }
}
