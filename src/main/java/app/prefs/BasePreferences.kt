/*
 * Wraps a SharedPreferences store with typed write, read and remove helpers that subclasses call
 * with their own keys. Writes dispatch on the value's runtime type, reads dispatch on the reified
 * type argument, and each write or remove runs in its own edit block.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

abstract class BasePreferences(protected val sharedPreferences: SharedPreferences) {
    fun <T> putValue(key: String, value: T) {
        when (value) {
            is String -> sharedPreferences.edit { putString(key, value) }
            is Int -> sharedPreferences.edit { putInt(key, value) }
            is Long -> sharedPreferences.edit { putLong(key, value) }
            is Float -> sharedPreferences.edit { putFloat(key, value) }
            is Boolean -> sharedPreferences.edit { putBoolean(key, value) }
            // A null value deletes the key rather than storing anything.
            null -> sharedPreferences.edit { remove(key) }
            else -> throw UnsupportedOperationException("Specified class is not supported")
        }
    }

    inline fun <reified T> readValue(key: String): T? {
        // Absent keys yield the defaults below, so a missing Int reads as -1 and a missing Boolean
        // as false, never null.
        return when (T::class) {
            String::class -> sharedPreferences.getString(key, null) as T?
            Int::class -> sharedPreferences.getInt(key, -1) as T?
            Long::class -> sharedPreferences.getLong(key, -1L) as T?
            Float::class -> sharedPreferences.getFloat(key, -1.0f) as T?
            Boolean::class -> sharedPreferences.getBoolean(key, false) as T?
            else -> throw UnsupportedOperationException("Specified class is not supported")
        }
    }

    fun removeValue(key: String) {
        sharedPreferences.edit { remove(key) }
    }
}
