/*
 * Installs Timber logging trees from two configuration flags: a ConfigEvent tree when isEnabled is
 * false and a DebugTree when isAvailable is true. The two checks are independent, so either tree,
 * both or neither may be planted.
 */
package analytics5

import logging.ConfigEvent

import config.ConfigWrapper as LoginForm
import timber.log.Timber

internal class ConfigEventReporter(private val configWrapper: LoginForm) : TimberTreePlanter {

    override fun plant() {
        val isEnabled = configWrapper.isEnabled
        if (isEnabled.not()) {
            Timber.plant(ConfigEvent())
        }
        val isAvailable = configWrapper.isAvailable
        if (isAvailable) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
