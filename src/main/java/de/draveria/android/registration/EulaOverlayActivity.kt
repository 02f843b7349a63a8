/*
 * Shows a web page in a full-screen overlay, where both the toolbar's back arrow and the system
 * back action close it. onCreate inflates the layout, sets up the toolbar from the optional title
 * extra, then calls loadEulaPage. loadEulaPage enables JavaScript, attaches a shop web view client
 * and loads the address that buildUrl assembles from the path and anchor extras. The client hides
 * the progress bar when a page finishes and reports each loaded address through onPageUrlLoaded,
 * which sends it to analytics.
 */
package de.draveria.android.registration

import analytics.club.ClubScreenEvent
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.ui.binding.WebScreenBinding
import de.draveria.android.domain.web.ShopWebViewClient2
import de.draveria.android.domain.web.DraveriaWebViewClient
import de.draveria.android.presentation.activities.ClubBaseActivity
import de.draveria.android.setupToolbar
import de.draveria.shared.getDeviceType
import res.R

class EulaOverlayActivity : ClubBaseActivity(), DraveriaWebViewClient.PageLoadListener {

    private lateinit var binding: WebScreenBinding

    private fun buildUrl(): String {
        // A missing path extra throws, so every caller must supply it; the anchor extra may be
        // absent.
        val path = intent.getStringExtra("extra_path") ?: throw IllegalArgumentException("Path cant be null")
        val anchor = intent.getStringExtra("extra_anchor")
        val environmentUrl = environment.host()
        val deviceType = getDeviceType(this)

        // Uri.Builder always writes scheme, authority, path, then query, so setting the path after
        // the query parameters still puts it before them.
        return Uri.Builder()
            .scheme("https")
            .encodedAuthority(environmentUrl)
            .appendQueryParameter("device", deviceType.value())
            .appendQueryParameter("appVersion", loginForm.appVersion())
            .path(path)
            .toString()
            .run {
                // The anchor is added verbatim after the query string, so any separator such as
                // '#' has to be part of the extra itself; a null anchor leaves the address
                // unchanged.
                anchor?.let {
                    "$this$it"
                } ?: this
            }
    }

    private val onNavigationClick: (View) -> Unit = {
        closeOverlay()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadEulaPage() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = false

        val webViewClient = object : ShopWebViewClient2(
            this,
            userSession,
            loginForm,
            deeplinkMatcher,
            clubUrlChecker,
            appSettings,
        ) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // Runs after the base handling and fires for every finished page, including later
                // navigations inside the overlay.
                binding.progressBar.visibility = View.GONE
            }
        }.apply {
            setPageLoadListener(this@EulaOverlayActivity)
            setRouterViewModel(routerViewModel)
        }

        binding.webView.webViewClient = webViewClient
        binding.webView.loadUrl(buildUrl())
    }

    override fun onPageUrlLoaded(loadedUrl: String) {
        analyticsTracker.track(ClubScreenEvent.WebPageEvent.WebViewEvent(loadedUrl))
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // no state restoration
    }

    override fun onBackPressed() {
        closeOverlay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide animation is applied before the layout is inflated.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)

        binding = WebScreenBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        val title = intent.getStringExtra("extra_title")
        setupToolbar(
            this,
            binding.header.root,
            title,
            R.drawable.back,
        )
        binding.header.root.setNavigationOnClickListener(onNavigationClick)
        loadEulaPage()
    }
}
