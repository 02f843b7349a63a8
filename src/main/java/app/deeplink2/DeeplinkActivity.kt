package app.deeplink2

import android.os.Bundle
import app.ui.binding.SearchScreenBinding
import de.draveria.android.presentation.activities.ClubBaseActivity

class DeeplinkActivity : ClubBaseActivity(), DeeplinkListener {

  lateinit var binding: SearchScreenBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SearchScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The adapter must be attached before showUrls, which looks it up through resultsList.
    val adapter = DeeplinkAdapter(this)
    binding.resultsList.adapter = adapter
    // Each empty entry shows as "Dynamic deeplink" and opens the typed input unchanged.
    showUrls(
        listOf(
            // club:
            "",
            "/campaign/",
            "/campaign/index/",
            "/campaign/upcoming/",
            "/cart/",
            "/customer/order/",
            "/customer/coupon/",
            "/customer/coupon/index",
            "/customer/newsletter/index",
            "/customer/account/index",
            "/customer/invitation/create",
            "/helpcenter/",
            "/helpcenter/contact",
            "/privacy-policy/",
            "/imprint/",
            "/terms-and-conditions/"),
        listOf(
            // shop:
            "",
            "/looks",
            "/new-products/",
            "/customer/coupon/index",
            "/customer/account/index",
            "/brands/")
    )
  }

  /**
   * Layout is built in onCreate instead.
   */
  override fun onSetupLayout(savedInstanceState: Bundle?) = Unit


  override fun onUrlSelected(url: String, isClub: Boolean) {
    // Club paths take the searchInput text as prefix; shop paths use secondaryInput.
    if (isClub) openUrl("${binding.searchInput.text}$url")
    else openUrl("${binding.secondaryInput.text}$url")
  }

  private fun openUrl(url: String) = routerViewModel().openUrl(url, openExternally = false)

  private fun showUrls(clubUrls: List<String>, shopUrls: List<String>) {
    (binding.resultsList.adapter as? DeeplinkAdapter)?.updateUrls(clubUrls, shopUrls)
  }
}
