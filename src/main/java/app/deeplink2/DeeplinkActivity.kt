/*
 * Shows a list of club and shop deeplink paths. When one is tapped, it puts the text of the
 * matching input field in front of the path and hands the full URL to the RouterViewModel scoped
 * to the application. onCreate inflates the binding, attaches a DeeplinkAdapter that reports taps
 * back through DeeplinkListener, and fills it through showUrls. onUrlSelected then builds and
 * opens the link.
 */
package app.deeplink2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.SearchScreenBinding
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.presentation.activities.ClubBaseActivity

class DeeplinkActivity : ClubBaseActivity(), DeeplinkListener {

  /**
   * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: SearchScreenBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SearchScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The adapter must be attached before showUrls runs, because showUrls finds it by casting
    // resultsList.adapter and does nothing if that is not a DeeplinkAdapter.
    val adapter = DeeplinkAdapter(this)
    binding.resultsList.adapter = adapter
    // An empty entry opens just the typed base text, and any other entry is appended to it: base B
    // with "/cart/" opens B/cart/.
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

  override fun onInitialize(savedInstanceState: Bundle?) = Unit


  override fun onUrlSelected(url: String, isClub: Boolean) {
    // The path is appended with no separator, so a base that ends in a slash produces a double
    // slash.
    if (isClub) openUrl("${binding.searchInput.text}$url")
    else openUrl("${binding.secondaryInput.text}$url")
  }

  /** The link goes to the application's Club router, whose events the Club main screen routes. */
  private fun openUrl(url: String) =
    ViewModelProvider(application as ViewModelStoreOwner, viewModelFactory)[RouterViewModel::class.java].processUrl(url)

  private fun showUrls(clubUrls: List<String>, shopUrls: List<String>) {
    (binding.resultsList.adapter as? DeeplinkAdapter)?.updateUrls(clubUrls, shopUrls)
  }
}
