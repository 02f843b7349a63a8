package com.callaria.android.web.login

import analytics.club.ShopScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.login.state.Login
import app.login.state.MagicLinkLogin
import app.ui.util.IntentFactory
import com.callaria.android.web.ShopWebOverlayActivity
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import resources.R
import webmessage.WebMessageAction

/**
 * The shop's login page in an overlay. The page's hideLogin message logs the user in with the
 * entered email and password; the screen then reports RESULT_OK and, when the caller named one,
 * opens the next page. A magic link token logs in without the form.
 */
class LoginActivity : ShopWebOverlayActivity() {

    override fun getDeeplinkUri(intent: Intent): String = shopUrlProvider.getUrl(ShopUrl.WEB_LOGIN)

    override fun getOverlayTitle(intent: Intent): String =
        intent.getStringExtra("overlay_title") ?: getString(R.string.login)

    override fun openUrl(url: String) {
        segmentAnalytics.track(ShopScreen.UrlScreen.Login(url))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("login_magic_link_token")?.let { token ->
            userViewModel.dispatch(MagicLinkLogin(token))
        }
    }

    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        when (webBridgeAction) {
            is WebMessageAction.Event.CloseLogin -> runOnUiThread {
                userViewModel.dispatch(Login(webBridgeAction.username, webBridgeAction.password))
                setResult(Activity.RESULT_OK)
                intent.getStringExtra("login_next_url")?.let { nextUrl ->
                    startActivity(
                        IntentFactory.create(
                            this, ShopWebOverlayActivity::class.java,
                            "deeplink_uri" to nextUrl,
                            "overlay_title" to intent.getStringExtra("login_next_title")
                        )
                    )
                }
                finish()
            }
            else -> super.onWebBridgeAction(webBridgeAction)
        }
    }
}
