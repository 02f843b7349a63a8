/*
 * Base view model that keeps the current view state in LiveData and releases RxJava subscriptions
 * when cleared. Subclasses provide the initial state, may swap the kind of LiveData through
 * createViewStateLiveData, and push new states through updateViewState. By default,
 * updateViewState skips a state equal to the one already held.
 */
package de.draveria.shared.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.Disposable
import app.core.mvi.ViewState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Objects

abstract class BaseViewModel<T : ViewState> : ViewModel() {
    /**
     * Renames the JVM getter so it doesn't clash with getViewStateLiveData() below. The lazy
     * delegate also keeps the overridable factory from being called during the base constructor.
     */
    @get:JvmName("lazyViewStateLiveData")
    private val viewStateLiveData by lazy { createViewStateLiveData() }
    private val compositeDisposable = CompositeDisposable()

    private val checkEquality = true

    abstract fun createInitialState(): T

    protected open fun createViewStateLiveData(): MutableLiveData<T> {
        return MutableLiveData<T>()
    }

    fun isViewStateEmpty(): Boolean {
        return viewStateLiveData.value == null
    }

    fun observeViewState(): LiveData<T> {
        return viewStateLiveData
    }

    abstract fun loadUrl(url: String = "")

    open fun updateViewState(newViewState: T, actionName: String? = null) {
        if (!shouldCheckEquality()) {
            viewStateLiveData.value = newViewState
        } else {
            // Check equality and prevent updating the view state with the same object
            try {
                // deepEquals also counts two nulls as equal; if an equals implementation throws
                // NullPointerException, the state is set anyway.
                if (Objects.deepEquals(viewStateLiveData.value, newViewState)) {
                    return
                }
            } catch (ignored: NullPointerException) {
            }
            viewStateLiveData.value = newViewState
        }
    }

    protected open fun shouldCheckEquality(): Boolean {
        return checkEquality
    }

    protected fun getCurrentState(): T {
        // The initial state is returned but not stored, so the LiveData stays empty until
        // updateViewState runs.
        return viewStateLiveData.value ?: createInitialState()
    }

    /**
     * The Club's view models subscribe to RxJava 2 use cases: their subscriptions are released with the others.
     */
    protected fun addDisposable(disposable: io.reactivex.disposables.Disposable) = addDisposable(Disposable.fromAction(disposable::dispose))

    protected fun getViewStateLiveData(): MutableLiveData<T> {
        return viewStateLiveData
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Keeps the subscription until the view model is cleared, as addDisposable does.
     */
    protected fun Disposable.addTo() = addDisposable(this)

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

}
