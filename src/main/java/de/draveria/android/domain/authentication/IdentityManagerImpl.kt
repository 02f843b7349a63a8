/*
 * Implements UserSession by keeping the user, the user config and the login hash in
 * SharedUserPersistence, and by deriving a three-valued login state from the stored uuid and the
 * user's partialLogin flag. Logout clears that storage and turns auto-translate off. Unless logout
 * runs as part of a login, it also clears the cookies in the JVM default CookieManager and in the
 * WebView cookie manager. Callers that have only a Context get the Hilt graph's session through
 * getInstance.
 */
package de.draveria.android.domain.authentication

import android.content.Context
import app.club2.NoOpValueCallback
import dagger.hilt.EntryPoints
import de.draveria.domain.user.UserConfig
import de.draveria.shared.domain.user.User
import java.net.CookieHandler
import java.net.CookieManager
import app.preferences3.AppSettings
import app.preferences3.SharedUserPersistence
import user.session.UserSession
import webview.WebViewProvider

class IdentityManagerImpl(
    private val webViewProvider: WebViewProvider,
    private val userPersistence: SharedUserPersistence,
    private val sharedAppsDataPersistence: AppSettings,
) : UserSession {
    override val user: User
        get() = userPersistence.getUser()

    /**
     * Persistence is cleared first. With calledOnLogin true, both cookie stores are left as they
     * are.
     */
    override fun logout(calledOnLogin: Boolean) {
        logoutUser()
        sharedAppsDataPersistence.setAutoTranslate(false)
        if (!calledOnLogin) {
            removeCookiesInSharedPreferences()
            removeCookiesInWebView()
        }
    }

    override fun setUser(user: User) {
        userPersistence.saveUser(user)
    }

    override fun setUserConfig(userConfig: UserConfig) {
        userConfig?.let {
            userPersistence.saveUserConfig(it)
        }
    }

    /**
     * Returns one of three literal strings that isUserConfigured, isSessionActive and isLoggedIn
     * compare against, so renaming one means changing those methods too. For example, an empty or
     * null uuid gives "logged_out" without reading the user, and a stored uuid with partialLogin
     * true gives "partially_logged_in".
     */
    override fun getUserId(): String {
        val uuid = userPersistence.getUuid()
        return when {
            uuid.isNullOrEmpty() -> "logged_out"
            userPersistence.getUser().partialLogin -> "partially_logged_in"
            else -> "fully_logged_in"
        }
    }

    override fun isUserConfigured(): Boolean = "fully_logged_in" == getUserId()

    override fun isSessionActive(): Boolean = when (getUserId()) {
        "partially_logged_in",
        "logged_out" -> true

        else -> false
    }

    override fun isLoggedIn(): Boolean = getUserId() != "logged_out"

    override fun loginWithHash(loginHash: String) {
        userPersistence.saveLoginHash(loginHash)
    }

    override val loginHash: String
        get() = userPersistence.getLoginHash()

    private fun logoutUser() {
        userPersistence.clear()
    }

    private fun removeCookiesInSharedPreferences() {
        // The safe cast makes this a no-op when no default handler is set or the handler is not a
        // CookieManager.
        val cookieManager = CookieHandler.getDefault() as? CookieManager
        cookieManager?.cookieStore?.removeAll()
    }

    private fun removeCookiesInWebView() {
        // The block runs with the WebView cookie manager as its receiver, and neither removal
        // waits for a result.
        webViewProvider.onCookieManager {
            removeAllCookies(null)
            removeSessionCookies(NoOpValueCallback())
        }
    }

    /** The app component's session, for callers that have only a context. */
    interface UserSessionEntryPoint {
        fun userSession(): UserSession
    }

    companion object {
        /** The graph's one session (push tracking and the other context-only callers). */
        @JvmStatic
        fun getInstance(context: Context): IdentityManagerImpl =
            EntryPoints.get(context.applicationContext, UserSessionEntryPoint::class.java).userSession() as IdentityManagerImpl
    }
}
