/*
 * Persists the login username, password and host as strings under three fixed keys, serving the
 * Preferences contract through the base class helpers.
 */
package app.prefs

import android.content.SharedPreferences
import app.storage.Preferences

internal class LoginPreferences(
    sharedPreferences: SharedPreferences
) : BasePreferences(sharedPreferences), Preferences {
    override fun readUsername(): String? {
        return super.readValue("key_username")
    }

    override fun readPassword(): String? {
        return super.readValue("key_password")
    }

    override fun readHost(): String? {
        return super.readValue("key_host")
    }

    /**
     * Passing null removes the stored username because putValue maps null to a key removal; the
     * password and host writers behave the same way.
     */
    override fun writeUsername(user: String?) {
        super.putValue("key_username", user)
    }

    override fun writePassword(password: String?) {
        super.putValue("key_password", password)
    }

    override fun writeHost(host: String?) {
        super.putValue("key_host", host)
    }

    override fun removeUsername() {
        super.removeValue("key_username")
    }
    override fun removePassword() {
        super.removeValue("key_password")
    }
    override fun removeHost() {
        super.removeValue("key_host")
    }
}
