/*
 * Shows a tracking-consent settings screen where a single toggle and optional call-to-action
 * buttons turn user input into actions dispatched to FenlaVelViewModel. The boolean intent extra
 * under FROM_COOKIE_BANNER_PARAM picks the disclaimer text and whether the button group shows, and
 * it goes along with every toggle submission. The view model's observed state comes back through
 * renderState, which may overwrite the toggle or finish the activity with RESULT_OK. The subtitle
 * and description hold clickable spans that open the privacy policy in a web overlay or the cookie
 * details screen.
 */
package de.draveria.shared.view.cookies

import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import androidx.core.view.isVisible
import app.tracking.consent.ConfirmMyChoices as ConfirmChoices
import app.tracking.consent.FenlaVelViewState
import app.tracking.consent.OpenSettings
import app.tracking.consent.SaveFenlaVelSettings
import app.binding.CoordinatorSettingsBinding
import fenlavel.FenlaVelViewModel
import de.draveria.shared.base.one.LocalizedBaseActivity
import de.draveria.shared.clickableSpan
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.view.web.SharedWebOverlayActivity
import formatting.BodyTextFormatter
import javax.inject.Inject
import res.AnimationRes
import app.ui.util.ColorRes
import app.ui.util.StringResources
import app.ui.util.IntentFactory
import urls.ShopUrlProvider

/**
 * Activity to show a detail page for the user to consent to different data tracking methods.
 */
class FenlaVelActivity : LocalizedBaseActivity() {
    /**
     * Assigned in onInitialize; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FenlaVelViewModel

    lateinit var binding: CoordinatorSettingsBinding

    @Inject
    lateinit var shopUrlProvider: ShopUrlProvider

    private lateinit var fenlaVelDescriptionTextFormatter: BodyTextFormatter

    override val appSpace: AppSpace = AppSpace.UNKNOWN

    override fun onInitialize(savedInstanceState: Bundle?) {
        viewModel = viewModelBuilder.get(viewModelFactory, this, FenlaVelViewModel::class.java)
        // Null emissions are ignored; each non-null state goes to renderState.
        viewModel.observeViewState().observe(this) { viewState ->
            viewState?.let { renderState(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringResources.settings)
        binding = CoordinatorSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(binding.toolbar)
        fenlaVelDescriptionTextFormatter = BodyTextFormatter()
        // A missing extra counts as false, so the screen then hides the call-to-action group and
        // uses the non-banner disclaimer.
        val isFromCookieBanner =
            intent.getBooleanExtra(FROM_COOKIE_BANNER_PARAM, false)
        binding.subtitle.setLinkTextColor(getColor(ColorRes.link_text))
        // Without a link movement method, the clickable span set on the subtitle would not react
        // to taps.
        binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitle.text = createDescriptionText(isFromCookieBanner)

        // Each tap on the toggle submits its new checked state at once, without waiting for a
        // confirm button.
        binding.toggle.setOnClickListener { submitConsent(isFromCookieBanner) }

        // Needed for the span from clickableSpan to receive taps; otherwise the description text
        // is inert.
        binding.description.movementMethod = LinkMovementMethod()
        val description = binding.description.resources.getString(StringResources.cookies_tracking_description)
        binding.description.text = description.clickableSpan { openCookieDetailsFromLink() }
        binding.ctaGroup.isVisible = isFromCookieBanner
        // Accepts all: saves tracking as allowed, as the cookie banner's button does.
        binding.ctaPrimary.setDebouncedClickListener { viewModel.dispatch(OpenSettings) }
        binding.ctaPrimary.setText(StringResources.cookies_tracking_cookie_accept_all_button)
        // Confirms using the toggle's current checked state.
        binding.ctaSecondary.setDebouncedClickListener { viewModel.dispatch(ConfirmChoices(binding.toggle.isChecked)) }
        binding.ctaSecondary.setText(StringResources.cookies_tracking_cookie_choice_button)
    }

    private fun createDescriptionText(isFromCookie: Boolean): SpannedString {
        val stringResourceId = if (isFromCookie) {
            StringResources.cookies_tracking_consent_cookie_disclaimer
        } else {
            StringResources.br_cookies_tracking_consent_disclaimer
        }
        val rawText = getString(stringResourceId)
        val linkText = getString(StringResources.shared_link_cookie_disclaimer)
        // The link is attached only when the disclaimer contains the link text; otherwise the
        // disclaimer is shown as plain text that cannot be tapped.
        return if (rawText.contains(linkText)) {
            fenlaVelDescriptionTextFormatter.format(
                originalText = rawText,
                tags = emptyArray(),
                color = getColor(ColorRes.link_highlight),
                linkText = linkText,
                onLinkClick = {
                    val extras = arrayOf<Pair<String, Any?>>(
                        "deeplink_uri" to shopUrlProvider.getUrl(ShopUrl.WEB_PRIVACY_POLICY),
                        "overlay_title" to getString(StringResources.label_privacy)
                    )
                    val overlayIntent = Intent(this, SharedWebOverlayActivity::class.java)
                    IntentFactory.putExtras(overlayIntent, *extras)
                    startActivity(overlayIntent)
                }
            )
        } else {
            SpannedString(rawText)
        }
    }

    /**
     * Opens the details screen and applies the custom enter and exit animations right after
     * startActivity.
     */
    private fun openCookieDetailsFromLink() =
        startActivity(Intent(this, CookieDetailsActivity::class.java))
            .also { overridePendingTransition(AnimationRes.activity_enter, AnimationRes.activity_exit) }

    private fun submitConsent(isFromCookieBanner: Boolean) {
        viewModel.dispatch(SaveFenlaVelSettings(binding.toggle.isChecked, isFromCookieBanner))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = true
        // The toolbar's up arrow acts like back and reports the item as handled; every other item
        // goes to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            return super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, such as coming back from the details screen or
        // the web overlay, and not only on first start.
        viewModel.loadUrl()
    }

    fun renderState(viewState: FenlaVelViewState) {
        // Only states that set modifyToggle touch the toggle, so a state with modifyToggle false
        // and trackingAllowed true leaves the user's pick in place.
        if (viewState.modifyToggle) {
            binding.toggle.isChecked = viewState.trackingAllowed
        }

        if (viewState.shouldCloseView) {
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate.
         */
        const val FROM_COOKIE_BANNER_PARAM = "data_tracking_from_cookie_banner"
    }
}
