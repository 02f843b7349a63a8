/*
 * Base bottom sheet that gets a view model builder on attach and passes view setup to subclasses
 * through initViews. Its lateinit factory fields must be assigned before onAttach runs.
 */
package de.draveria.shared.base.shop

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import de.draveria.shared.base.BaseBottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import viewmodel.ViewModelBuilder
import viewmodel.ViewModelBuilderFactory

abstract class ShopSharedViewModelBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModelBuilderFactory: ViewModelBuilderFactory

    lateinit var viewModelBuilder: ViewModelBuilder

    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An existing builder survives reattachment untouched; when none exists, an unset
        // viewModelBuilderFactory makes this access throw UninitializedPropertyAccessException.
        if (!::viewModelBuilder.isInitialized) {
            viewModelBuilder = viewModelBuilderFactory.create()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()
}
