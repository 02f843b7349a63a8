package de.draveria.android.domain.authentication

import android.content.Context
import android.preference.PreferenceManager
import app.club2.NoOpValueCallback
import app.di.SharedPreferencesProvider
import app.preferences3.OldClubDataPersistence
import com.google.gson.Gson
import de.draveria.shared.data.retrofit.cookies.WebViewProviderImpl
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
     * When calledOnLogin is true, only the stored user data and auto-translate are reset, and
     * cookies in both stores survive.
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
     * The stored uuid is checked first: null or empty means logged_out whatever the partialLogin
     * flag says.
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
        // The default handler may be unset or not a CookieManager, in which case no cookies are
        // removed.
        val cookieManager = CookieHandler.getDefault() as? CookieManager
        cookieManager?.cookieStore?.removeAll()
    }

    private fun removeCookiesInWebView() {
        webViewProvider.onCookieManager {
            removeAllCookies(null)
            removeSessionCookies(NoOpValueCallback())
        }
    }

    companion object {
        /**
         * The session over the app's stored user, as the graph builds it, for callers that have only a context
         * (push tracking).
         */
        @JvmStatic
        fun getInstance(context: Context): IdentityManagerImpl {
            val sharedApps = SharedPreferencesProvider().getSharedAppsPreferences(context)
            val settings = AppSettings(
                OldClubDataPersistence(
                    PreferenceManager.getDefaultSharedPreferences(context),
                    SharedPreferencesProvider().getUserSettingsPreferences(context)
                ),
                sharedApps
            )
            return IdentityManagerImpl(WebViewProviderImpl(), SharedUserPersistence(sharedApps, Gson()), settings)
        }
    }
}
