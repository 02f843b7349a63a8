/*
 * Base fragment that reports itself to ScreenViewTracker on each attach and disposes the
 * subscriptions given to addDisposable when it stops.
 */
package de.draveria.shared.base

import android.content.Context
import androidx.fragment.app.Fragment
import common.ScreenTrackable
import app.di.ScreenViewTracker
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseFragment : Fragment(), ScreenTrackable {

    private val compositeDisposable by lazy { CompositeDisposable() }

    private var enabled = true

    override fun isTrackingEnabled() = enabled

    override fun onAttach(context: Context) {
        ScreenViewTracker.trackScreen(this)
        super.onAttach(context)
    }

    override fun onStop() {
        super.onStop()
        // Using clear rather than dispose keeps the container open, so a fragment restarted after
        // onStop can keep adding subscriptions.
        compositeDisposable.clear()
    }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
