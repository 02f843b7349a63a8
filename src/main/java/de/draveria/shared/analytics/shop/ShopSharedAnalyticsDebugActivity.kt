/*
 * Shows a debug screen that lists the analytics events held by a DrataViaViewModel in a
 * RecyclerView, with a title built from the subclass's shopName. The view model is fetched in
 * onInitialize. The adapter is wired in onCreate and then follows the view model's analyticsLog.
 * The button empties both the view model's log and the adapter's list.
 */
package de.draveria.shared.analytics.shop

import android.os.Bundle
import android.view.View
import app.binding.ToolbarRecyclerBinding
import de.draveria.shared.base.one.OneSharedBaseActivity
import drataVia.DrataViaAdapter
import drataVia.DrataViaViewModel
import app.ui.util.StringResources

abstract class ShopSharedAnalyticsDebugActivity : OneSharedBaseActivity() {

    /**
     * Supplied by each subclass and used only as the argument to titleFormat.
     */
    protected abstract val shopName: String

    private lateinit var binding: ToolbarRecyclerBinding
    private lateinit var adapter: DrataViaAdapter
    private lateinit var viewModel: DrataViaViewModel

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = viewModelBuilder.get(viewModelFactory, this, DrataViaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(StringResources.toolbarTitle))
        }
        // This reads viewModel, so onInitialize must have run by this point, or the lateinit
        // access throws.
        setupAdapter()

        binding.button.setOnClickListener(::onRefreshClicked)
        binding.title.text = getString(StringResources.titleFormat, shopName)
    }

    private fun setupAdapter() {
        adapter = DrataViaAdapter()
        binding.recyclerView.adapter = adapter
        viewModel.analyticsLog.observe(this) { adapter.replaceEvents(it) }
    }

    private fun onRefreshClicked(v: View) {
        viewModel.clearLog()
        adapter.clearEvents()
    }
}
