/*
 * Base bottom sheet that reports itself to ScreenViewTracker when attached and holds subscriptions
 * added by subclasses until the next onStop.
 */
package de.draveria.shared.base

import android.content.Context
import common.ScreenTrackable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di.ScreenViewTracker
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(),
    ScreenTrackable {
    private val compositeDisposable by lazy { CompositeDisposable() }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private var enabled = true

    override fun isTrackingEnabled(): Boolean {
        return enabled
    }

    override fun onAttach(context: Context) {
        ScreenViewTracker.trackScreen(this)
        super.onAttach(context)
    }

    override fun onStop() {
        super.onStop()
        // clear disposes every held subscription but leaves the container usable, so subscriptions
        // added after a restart are kept until the following onStop.
        compositeDisposable.clear()
    }
}
