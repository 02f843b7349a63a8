/*
 * Starts the Adjust SDK during app initialisation. It builds an AdjustConfig from a fixed app
 * token and an environment taken from the sandbox flag, chooses the log level from the debug flag
 * and then hands the config to Adjust.
 */
package startup

import android.app.Application
import app.init.AppInitializer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import config.ConfigWrapper
class AdjustInitializer(
    private val configWrapper: ConfigWrapper,
) : AppInitializer {

    override fun initialize(application: Application) {
        val appToken = "ADJUST_APP_TOKEN_PLACEHOLDER"
        // Environment follows isSandbox independently of isDebug, so a debug build can still
        // report to production.
        val environment = if (configWrapper.isSandbox) "sandbox" else "production"
        val config = AdjustConfig(application, appToken, environment)
        // Must be set before Adjust.onCreate, which consumes the config; outside debug, ASSERT
        // keeps SDK logging to the minimum level.
        config.setLogLevel(
            when {
                configWrapper.isDebug -> LogLevel.DEBUG
                else -> LogLevel.ASSERT
            }
        )

        Adjust.onCreate(config)
    }
}
