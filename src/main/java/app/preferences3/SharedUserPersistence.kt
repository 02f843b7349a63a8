package app.preferences3

import android.content.SharedPreferences
import com.google.gson.Gson
import de.draveria.domain.user.UserConfig
import de.draveria.shared.domain.user.User

/**
 * The signed-in user, its config and its login hash, shared by the spaces. The user and its config
 * are kept as JSON; with no user stored, a logged-out user with empty fields is returned.
 */
class SharedUserPersistence(
    private val preferences: SharedPreferences,
    private val gson: Gson
) {

    fun getUser(): User =
        preferences.getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java) } ?: LOGGED_OUT_USER

    fun saveUser(user: User) {
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply()
    }

    fun saveUserConfig(userConfig: UserConfig) {
        preferences.edit().putString(KEY_USER_CONFIG, gson.toJson(userConfig)).apply()
    }

    /**
     * The stored user's customer id; null while no user is stored.
     */
    fun getUuid(): String? =
        preferences.getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java).customerId }

    fun saveLoginHash(loginHash: String) {
        preferences.edit().putString(KEY_LOGIN_HASH, loginHash).apply()
    }

    fun getLoginHash(): String = preferences.getString(KEY_LOGIN_HASH, "") ?: ""

    fun clear() {
        preferences.edit().remove(KEY_USER).remove(KEY_USER_CONFIG).remove(KEY_LOGIN_HASH).apply()
    }

    private companion object {
        const val KEY_USER = "shared_user"
        const val KEY_USER_CONFIG = "shared_user_config"
        const val KEY_LOGIN_HASH = "shared_user_login_hash"

        val LOGGED_OUT_USER = User(
            userToken = null,
            firstName = null,
            lastName = null,
            gender = null,
            customerId = "",
            loginHash = null,
            email = null,
            isLogin = false,
            isLoggedIn = false,
            partialLogin = false,
            redirectUrl = null,
            blockAppOverlay = User.BlockingOverlayType.NONE,
            shopUserId = ""
        )
    }
}
