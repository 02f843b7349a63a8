/*
 * Keeps one lazily created instance per process, built from the caller's application context.
 */
package app.language

import android.content.Context

/**
 * One instance per process, kept on the application context.
 */
class LanguageChangeBroadcast private constructor(val context: Context) {

    companion object {
        @Volatile
        private var instance: LanguageChangeBroadcast? = null

        fun getInstance(context: Context): LanguageChangeBroadcast? =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two racing threads from each building an
                // instance.
                instance ?: LanguageChangeBroadcast(context.applicationContext).also { instance = it }
            }
    }
}
