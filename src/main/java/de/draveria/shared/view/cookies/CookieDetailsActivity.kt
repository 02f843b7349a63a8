/*
 * Shows a toolbar and a vertical list of cookie details fed by CookieDetailsViewModel2. onCreate
 * builds the views and attaches the adapter, and onInitialize creates the view model and routes
 * each non-null state to renderViewState. Every onResume asks the model to load again.
 */
package de.draveria.shared.view.cookies

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import adapters.CookieDetailsAdapter

import app.R

import app.cookies.CookieDetailsViewModel2

import app.cookies.details.CookieDetailsViewState

import app.binding.AppBarRecyclerBinding

import font.FontLoader
import de.draveria.shared.base.one.LocalizedBaseActivity
import de.draveria.shared.domain.space.AppSpace

class CookieDetailsActivity : LocalizedBaseActivity() {

    /**
     * Created with the activity, so the same adapter lasts through reloads and only receives new
     * items.
     */
    private val adapter = CookieDetailsAdapter()
    lateinit var binding: AppBarRecyclerBinding

    private lateinit var viewModel: CookieDetailsViewModel2

    /**
     * Fixed to UNKNOWN; appSpace reports it to the base activity.
     */
    private val space = AppSpace.UNKNOWN

    override val appSpace: AppSpace
        get() = space

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = viewModelBuilder.get(viewModelFactory, this, CookieDetailsViewModel2::class.java)
        // Null states are skipped rather than rendered.
        viewModel.observeViewState().observe(this) { viewState ->
            viewState?.let {
                renderViewState(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AppBarRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        FontLoader.applyTo(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.cookie_details_title))
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so returning to this screen loads the details again.
        viewModel.loadUrl()
    }

    fun renderViewState(viewState: CookieDetailsViewState) {
        // An empty list leaves the adapter's current items in place instead of clearing them.
        if (viewState.cookieDetails.isNotEmpty()) {
            adapter.submitItems(viewState.cookieDetails)
        }
    }
}
