/*
 * Base activity that gives every override configuration a locale from LocaleManager and starts
 * activities with the panel enter and exit transitions.
 */
package de.draveria.shared.base.one

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import javax.inject.Inject
import locale.LocaleManager
import resources.PanelBinding
import ui.LocaleManagerProvider

abstract class LocalizedBaseActivity : OneSharedBaseActivity() {

    @Inject
    lateinit var localeManager: LocaleManager

    private fun ensureLocale(config: Configuration): Configuration {
        // If the passed config has no locales, inject the current locale.
        if (config.locales.isEmpty) {
            // Only an empty locale list is filled, so a configuration that already names a locale
            // keeps it.
            config.setLocale(localeManager.getLocale())
        }
        return config
    }

    protected fun startActivityWithTransition(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(PanelBinding.enterTransition, PanelBinding.exitTransition)
    }

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        super.applyOverrideConfiguration(ensureLocale(newConfig))
    }

    override fun attachBaseContext(newBase: Context) {
        // Inject the current instant locale into the context.
        if (!this::localeManager.isInitialized) {
            // attachBaseContext runs before onCreate, where injection happens, so the manager is
            // fetched from the provider here.
            localeManager = LocaleManagerProvider.getInstance(newBase)
        }

        super.attachBaseContext(newBase)
        // The empty Configuration passes through ensureLocale, so the override carries only the
        // manager's locale.
        applyOverrideConfiguration(Configuration())
    }
}
