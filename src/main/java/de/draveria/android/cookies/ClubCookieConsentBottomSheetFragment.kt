/*
 * Supplies the shared cookie consent bottom sheet with this app's texts and sends its link and
 * completion callbacks to two view models. Each text is read from string resources the first time
 * the base class asks for it. setupViewModel has to run before any click or completion callback,
 * because those callbacks use the lateinit view models and would otherwise throw.
 */
package de.draveria.android.cookies

import androidx.lifecycle.ViewModelStoreOwner
import de.draveria.android.R
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.home.HomeViewModel
import de.draveria.shared.view.CookieConsentBottomSheetFragment

class ClubCookieConsentBottomSheetFragment : CookieConsentBottomSheetFragment() {

    /**
     * Resolved on first access, which needs the fragment attached to a context because resources
     * comes from it.
     */
    private val bodyText: String by lazy {
        resources.getString(R.string.cookie_main_overlay_body_text)
    }
    private val policyText: String by lazy {
        resources.getString(R.string.cookie_main_overlay_privacy_policy)
    }
    private val impressumText: String by lazy {
        resources.getString(R.string.cookie_main_overlay_imprint)
    }
    private val cookieConfigText: String by lazy {
        resources.getString(R.string.cookie_main_overlay_cookie_configuration)
    }
    private val acceptCookiesText: String by lazy {
        resources.getString(R.string.cookie_main_overlay_cta_button)
    }

    /**
     * Both are assigned only in setupViewModel.
     */
    private lateinit var routerViewModel: RouterViewModel
    private lateinit var homeViewModel: HomeViewModel

    override fun getCookieBodyText() = bodyText

    override fun getDataProtectionText() = policyText

    override fun getImprintText() = impressumText

    override fun getCookieConfigurationText() = cookieConfigText

    override fun getAcceptButtonText() = acceptCookiesText

    override fun onCookieConfigurationClicked() {
        routerViewModel.openCookieConfiguration(isEditMode = true)
    }

    override fun onImprintClicked() {
        routerViewModel.openImprint()
    }

    override fun onDataProtectionClicked() {
        routerViewModel.openDataProtection()
    }

    /**
     * The base setup runs first, before the two view models are fetched.
     */
    override fun setupViewModel() {
        super.setupViewModel()
        // The router view model is scoped to the application, not the activity
        routerViewModel = viewModelBuilder().getViewModel(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            RouterViewModel::class.java
        )

        // Uses the hosting activity as the owner, unlike the application-wide owner above.
        homeViewModel = viewModelBuilder().getActivityViewModel(
            viewModelFactory,
            requireActivity(),
            HomeViewModel::class.java
        )
    }

    /**
     * The router is notified first, then the home view model.
     */
    override fun onConsentCompleted() {
        routerViewModel.onCookieConsentCompleted()
        homeViewModel.onCookieConsentCompleted()
    }
}
