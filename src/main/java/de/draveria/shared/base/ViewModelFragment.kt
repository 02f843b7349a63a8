/*
 * Base fragment that creates its view model builder from viewModelBuilderFactory on first attach,
 * then calls initViews once the view exists. The factory must be assigned before onAttach runs.
 */
package de.draveria.shared.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelBuilder
import viewmodel.ViewModelBuilderFactory

/**
 * Fragment Base with View Model Holdings
 */
abstract class ViewModelFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModelBuilderFactory: ViewModelBuilderFactory
    lateinit var viewModelBuilder: ViewModelBuilder

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Keeps a builder that is already set, so attaching the same instance again does not
        // replace it.
        if (!this::viewModelBuilder.isInitialized) {
            viewModelBuilder = viewModelBuilderFactory.create()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()
}
