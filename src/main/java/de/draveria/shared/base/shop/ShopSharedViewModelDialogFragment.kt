/*
 * Base dialog fragment that builds view models through an injected builder and factory, and keeps
 * Rx subscriptions until the fragment stops. onAttach creates the builder unless one was already
 * set, so createViewModel works only after attach. The factories must be injected by then. Once
 * the view exists, subclasses set it up in initViews.
 */
package de.draveria.shared.base.shop

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseDialogFragment
import viewmodel.ViewModelBuilder
import viewmodel.ViewModelBuilderFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class ShopSharedViewModelDialogFragment : BaseDialogFragment() {

    open lateinit var viewModelFactory: ViewModelProvider.Factory
    open lateinit var viewModelBuilderFactory: ViewModelBuilderFactory
    open lateinit var viewModelBuilder: ViewModelBuilder

    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun <T : ViewModel> createViewModel(classType: Class<T>) = viewModelBuilder.get(
        viewModelFactory,
        this,
        classType
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::viewModelBuilder.isInitialized) {
            viewModelBuilder = viewModelBuilderFactory.create()
        }
    }

    override fun onStop() {
        super<BaseDialogFragment>.onStop()
        // clear, unlike dispose, leaves the container open, so subscriptions added after a restart
        // are still tracked.
        compositeDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()
}
