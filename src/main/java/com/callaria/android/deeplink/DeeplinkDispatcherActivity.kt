package com.callaria.android.deeplink

import android.os.Bundle
import com.callaria.android.main.MainActivity
import de.draveria.shared.base.one.OneSharedBaseActivity
import de.draveria.shared.domain.space.AppSpace
import app.deeplink5.DeeplinkViewModel
import app.ui.util.IntentFactory
import app.redirect.RedirectState
import navigation3.ExternalNavigator

class DeeplinkDispatcherActivity : OneSharedBaseActivity() {

    private lateinit var viewModel: DeeplinkViewModel

    override val appSpace: AppSpace = AppSpace.SHOP

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = viewModelBuilder.get(viewModelFactory, this, DeeplinkViewModel::class.java)
        viewModel.observeViewState().observe(this) { handleViewState(it) }
    }

    override fun onResume() {
        super.onResume()
        // The dispatcher finishes once it has sent the link on, so the link is dispatched once; an
        // intent without data does nothing.
        intent.dataString?.let(viewModel::handleDeeplink)
    }

    fun handleViewState(viewState: RedirectState) {
        when (viewState) {
            is RedirectState.Deeplink -> {
                // The club flag is copied from the incoming intent and defaults to false when the
                // extra is absent.
                startActivity(
                    IntentFactory.create(
                        this,
                        MainActivity::class.java,
                        "deeplink_uri" to viewState.deeplinkUrl,
                        "coming_from_club_extra" to intent.getBooleanExtra("coming_from_club_extra", false)
                    )
                )
                finish()
            }
            is RedirectState.BrowserRedirection -> {
                // The dispatcher finishes whether or not openBrowser finds a browser.
                ExternalNavigator(this).openBrowser(viewState.url)
                finish()
            }
            RedirectState.NoRedirect -> {
                // No redirect happening, do nothing.
            }
        }
    }
}
