package observable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/*
 * Observable that hands each new observer the current value after hooking it up.
 */
abstract class ObservableValue<T : Any> : Observable<T>() {

    /**
     * Hooks the observer up first, so it is already registered when onNext delivers the current
     * value.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        emit(observer)
        observer.onNext(getValue())
    }

    /** Called for each new observer before it gets the current value. */
    protected abstract fun emit(observer: Observer<in T>)

    /** Current value sent to each new observer. **/
    protected abstract fun getValue(): T

    /** Observable that leaves out the current value. */
    fun deferred(): Observable<T> = DeferredObservable()

    private inner class DeferredObservable : Observable<T>() {

        // Only hooks the observer up, so no current value is pushed on subscribe.
        override fun subscribeActual(observer: Observer<in T>) {
            emit(observer)
        }
    }
}
