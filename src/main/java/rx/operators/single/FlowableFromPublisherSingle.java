/*
 * Turns an observable source into a flowable. Each subscriber gets a fresh bridge that forwards
 * items, errors and completion unchanged. The bridge hands itself to the subscriber as its
 * subscription and disposes the upstream on cancel. A subscriber that cannot keep up has no way to
 * slow the source.
 */
package rx.operators.single;

import streams.Subscriber;
import streams.Subscription;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class FlowableFromPublisherSingle<T> extends Flowable<T> {

    private final ObservableSource<T> source;

    public FlowableFromPublisherSingle(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        // A new bridge per subscription keeps each subscriber's disposable separate.
        this.source.subscribe(new PublisherSubscriber<>(subscriber));
    }

    static final class PublisherSubscriber<T> implements Observer<T>, Subscription {

        Disposable subscription;

        final Subscriber<? super T> downstream;

        PublisherSubscriber(Subscriber<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The disposable is stored before the downstream sees this bridge. A cancel issued
            // inside the downstream's onSubscribe therefore already has something to dispose.
            subscription = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void request(long n) {
            // Items are passed on as they arrive, regardless of the requested amount
        }

        @Override
        public void cancel() {
            subscription.dispose();
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
