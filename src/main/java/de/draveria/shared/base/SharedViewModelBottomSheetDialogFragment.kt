/*
 * Bottom sheet base that adds an injected view model factory and a ViewModelBuilder, and calls the
 * subclass's setupViews once the view exists.
 */
package de.draveria.shared.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelBuilder
import viewmodel.ViewModelBuilderFactory
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class SharedViewModelBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    open lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    open lateinit var viewModelBuilderFactory: ViewModelBuilderFactory

    open lateinit var viewModelBuilder: ViewModelBuilder

    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The builder is made only once: a builder already assigned, or kept from an earlier
        // attach, is reused. viewModelBuilderFactory must be injected by this point.
        if (!::viewModelBuilder.isInitialized) {
            viewModelBuilder = viewModelBuilderFactory.create()
        }
    }

    abstract fun setupViews()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
