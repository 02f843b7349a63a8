/*
 * Backs UserLoginManager with the IdentityManager singleton from the given context: saving sets
 * the user, then fetches user configs and updates push tracking identity and attributes; clearing
 * logs out; the login hash is stored as the token.
 */
package de.draveria.android.user

import android.content.Context
import de.draveria.android.UserConfigsManager
import de.draveria.android.analytics.PushNotificationTracking
import de.draveria.android.domain.authentication.IdentityManager
import de.draveria.domain.user.User
import de.draveria.domain.user.UserLoginManager

class WwUserLoginManager(private val context: Context, private val userConfigurationsManager: UserConfigsManager) : UserLoginManager {

    override fun saveUser(user: User) {
        IdentityManager.getInstance(context).setUser(user)

        // These calls come after setUser, so they run only once the new user has been stored.
        userConfigurationsManager.fetchUserConfigs()
        PushNotificationTracking.updateUserIdentity(context)
        PushNotificationTracking.updateUserAttributes(context)
    }

    override fun clearUser() {
        IdentityManager.getInstance(context).logout()
    }

    override fun saveLoginHash(loginHash: String) {
        IdentityManager.getInstance(context).token = loginHash
    }
}
