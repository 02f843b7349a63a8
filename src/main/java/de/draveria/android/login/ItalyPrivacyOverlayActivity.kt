/*
 * Shows the privacy policy page in a WebView and asks the user to pick a radio option before
 * saving; the choice returns to the caller as an activity result. Saving returns RESULT_OK with
 * the boolean extra italy_accepted, set from whether item1RadioButton is checked. The toolbar
 * navigation and the back button both return RESULT_CANCELED. All views are wired in onCreate, so
 * onInitialize does nothing.
 */
package de.draveria.android.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RadioGroup
import analytics.club.ClubScreenEvent
import de.draveria.android.databinding.ActivityItalyPrivacyOverlayBinding
import de.draveria.android.R
import de.draveria.android.Utils
import de.draveria.android.domain.web.DraveriaWebPage
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.setupToolbar as setUpToolbar
import de.draveria.shared.data.config.DeviceType
import javax.inject.Inject

class ItalyPrivacyOverlayActivity : ClubBaseActivity() {

  @Inject
  lateinit var deviceType: DeviceType

  lateinit var binding: ActivityItalyPrivacyOverlayBinding

  /**
   * Builds an https URL on the host from hostResolver with device and appVersion query parameters.
   * Path is set after the parameters, but Uri.Builder keeps them apart, so the result is
   * host/path?device=…&appVersion=….
   */
  private fun buildPrivacyPolicyUrl(): String {
    return Uri.Builder()
      .scheme("https")
      .encodedAuthority(hostResolver.host)
      .appendQueryParameter("device", deviceType.urlParam)
      .appendQueryParameter("appVersion", Utils.getApplicationVersion(this))
      .path(DraveriaWebPage.PRIVACY_POLICY.path)
      .toString()
  }

  /**
   * Any check enables the save button and makes it fully opaque; nothing here disables it again,
   * and a RadioGroup cannot be cleared by tapping.
   */
  private fun onPrivacyChoiceChanged(radioGroup: RadioGroup, checkedId: Int) {
    binding.saveButton.apply {
      isEnabled = true
      alpha = 1f
    }
  }

  private fun onAcceptClicked(v: View) {
    val data: Intent = Intent().putExtra(
      "italy_accepted", binding.item1RadioButton.isChecked
    )
    this.setResult(Activity.RESULT_OK, data)
    finish()
  }

  private fun onDeclineClicked(v: View) {
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  override fun onBackPressed() {
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(R.anim.slide_in_up, R.anim.hold_out)
    binding = ActivityItalyPrivacyOverlayBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.toolbarView.let {
      setUpToolbar(it, icon = R.drawable.ic_action_arrow_closed_white)
    }

    binding.webView.loadUrl(buildPrivacyPolicyUrl())

    binding.webView.settings.javaScriptEnabled = true
    binding.webView.settings.javaScriptCanOpenWindowsAutomatically = false

    // Hides the progress bar once the page finishes; it is set after loadUrl, which works because
    // loading is asynchronous.
    binding.webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        binding.progressBar.visibility = View.GONE
      }
    }

    binding.radioGroup.setOnCheckedChangeListener(::onPrivacyChoiceChanged)
    binding.saveButton.setOnClickListener(::onAcceptClicked)
    binding.toolbarView.setNavigationOnClickListener(::onDeclineClicked)
  }

  override fun onStart() {
    super.onStart()
    // Rebuilds the same URL so each start logs a web-page view.
    analyticsTracker.track(ClubScreenEvent.WebPageEvent.WebView(buildPrivacyPolicyUrl()))
  }

  override fun onInitialize(savedInstanceState: Bundle?) {
    // Views are set up in onCreate
  }
}
