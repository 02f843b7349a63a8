/*
 * Creates the UserSession as an IdentityManagerImpl and reads login state and user fields from it.
 * A null id or name is turned into an empty string.
 */
package di2

import de.draveria.android.domain.authentication.IdentityManagerImpl
import app.preferences3.AppSettings
import app.preferences3.SharedUserPersistence
import user.session.UserSession
import webview.WebViewProvider

class IdentityModule {
    fun provideIdentityManager(
        webViewProvider: WebViewProvider,
        userPersistence: SharedUserPersistence,
        sharedAppsDataPersistence: AppSettings
    ): UserSession {
        return IdentityManagerImpl(
            webViewProvider,
            userPersistence,
            sharedAppsDataPersistence
        )
    }

    fun isLoggedIn(identityManager: UserSession): Boolean = identityManager.isLoggedIn()

    fun getUserId(identityManager: UserSession): String = identityManager.getUser().id ?: ""

    /**
     * Unlike id and name, the email is returned with no empty-string fallback.
     */
    fun getUserEmail(identityManager: UserSession): String = identityManager.getUser().email

    fun getUserName(identityManager: UserSession): String = identityManager.getUser().name ?: ""
}
