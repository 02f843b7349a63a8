/*
 * Builds a config key by joining the app package name and the wrapper's key with "/".
 */
package app.di

import android.content.Context
import config.ConfigWrapper as LoginForm

abstract class ConfigKeyFactory {

    companion object {

        fun buildKey(context: Context, configWrapper: LoginForm): String {
            return "${context.packageName}/${configWrapper.key()}"
        }
    }
}
