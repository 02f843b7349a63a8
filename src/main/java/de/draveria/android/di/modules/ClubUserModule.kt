/*
 * Gives access to the user's saved credentials and identity. It builds a Google credentials client
 * and reads values from an IdentityManager. Each getter reads the user at the time it is called,
 * so the results follow later logins or logouts.
 */
package de.draveria.android.di.modules

import android.content.Context

import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions

import de.draveria.android.domain.authentication.IdentityManagerImpl
import de.draveria.domain.identity.IdentityManager

class ClubUserModule {
    fun credentialsClient(context: Context): CredentialsClient {
        // forceEnableSaveDialog turns on the credential save dialog for clients built with these
        // options.
        val options = CredentialsOptions.Builder().forceEnableSaveDialog().build()
        return Credentials.getClient(context, options)
    }

    fun identityManager(context: Context) : IdentityManager = IdentityManagerImpl.get(context)

    fun isLoggedIn(identityManager: IdentityManager) = identityManager.isLoggedIn()

    fun getLoginHash(identityManager: IdentityManager) = identityManager.user.loginHash

    /**
     * Email and userToken fall back to "" when null, while loginHash and customerId are passed
     * through unchanged.
     */
    fun getEmail(identityManager: IdentityManager) = identityManager.user.email ?: ""

    fun getCustomerId(identityManager: IdentityManager) = identityManager.user.customerId

    fun getUserToken(identityManager: IdentityManager) = identityManager.user.userToken ?: ""
}
