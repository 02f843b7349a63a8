package de.draveria.android.data.preferences

import android.content.SharedPreferences

/**
 * Base class for Android preferences.
 */
internal abstract class BaseAndroidPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * Only String, Int, Long, Float and Boolean are accepted. Anything else, including null or a
     * Double, throws UnsupportedOperationException. Each write is a separate apply().
     */
    fun <T> putValue(key: String, value: T) {
        when (value) {
            is String -> sharedPreferences.edit().putString(key, value).apply()
            is Int -> sharedPreferences.edit().putInt(key, value).apply()
            is Long -> sharedPreferences.edit().putLong(key, value).apply()
            is Float -> sharedPreferences.edit().putFloat(key, value).apply()
            is Boolean -> sharedPreferences.edit().putBoolean(key, value).apply()
            else -> throw UnsupportedOperationException("Specified class is not supported")
        }
    }

    /**
     * Reads the stored value of the key, or the caller's default when the key is not stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defaultValue: T): T =
        if (sharedPreferences.contains(key)) sharedPreferences.all[key] as T else defaultValue

    /**
     * After removal, reads of this key return the caller's default.
     */
    fun removeValue(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

}
