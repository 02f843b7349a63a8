package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences2.PreferenceKeys
import de.draveria.android.dragonfly.domain.user.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import tracking.CookieConsent
import user.settings.UserSessionStore

/**
 * UserSessionStore kept in the Dragonfly DataStore, through the tree's flows and edits of its keys
 * (written: the tree has no class implementing it). The access token is the anonymous id that
 * UserRepositoryImpl creates and keeps; the credentials are the cookie consent; the user is kept
 * as its four fields.
 */
class UserSessionStoreImpl(
    private val dataStore: DataStore<Preferences>,
) : UserSessionStore {

    override var accessToken: String?
        get() = runBlocking { AnonymousUuidFlow(dataStore.data).first() }
        set(value) {
            runBlocking { dataStore.edit { AnonymousUuidEditor(value)(it) } }
        }

    override var credentials: CookieConsent?
        get() = runBlocking { CookieConsentFlow(dataStore.data).first() }
        set(value) {
            runBlocking { dataStore.edit { CookieConsentEditor(value)(it) } }
        }

    /**
     * Null unless all four fields are stored.
     */
    override var user: User?
        get() = runBlocking {
            val id = UserCustomerIdFlow(dataStore.data).first()
            val email = UserEmailFlow(dataStore.data).first()
            val firstName = UserFirstNameFlow(dataStore.data).first()
            val lastName = UserLastNameFlow(dataStore.data).first()
            if (id != null && email != null && firstName != null && lastName != null) {
                User(id = id, email = email, firstName = firstName, lastName = lastName)
            } else {
                null
            }
        }
        set(value) {
            // The same edit as UserPreferencesEdit, which stays out of the build (it names an
            // obfuscated helper type that could not be verified).
            runBlocking {
                dataStore.edit { preferences ->
                    value?.let {
                        preferences[PreferenceKeys.customerId] = it.id
                        preferences[PreferenceKeys.userFirstName] = it.firstName
                        preferences[PreferenceKeys.userLastName] = it.lastName
                        preferences[PreferenceKeys.userEmail] = it.email
                    } ?: run {
                        preferences.remove(PreferenceKeys.customerId)
                        preferences.remove(PreferenceKeys.userFirstName)
                        preferences.remove(PreferenceKeys.userLastName)
                        preferences.remove(PreferenceKeys.userEmail)
                    }
                }
            }
        }
}
