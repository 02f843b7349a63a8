/*
 * Starts the Adjust tracking SDK for the production environment with the configured app token,
 * logging only at assert level.
 */
package de.draveria.android.initializer

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import de.draveria.shared.initializer.AppInitializer

// App Tracking
class AdjustInitializer : AppInitializer {
    override fun initialize(application: Application) {
        val config = AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", "production")
        config.setLogLevel(LogLevel.ASSERT)
        Adjust.onCreate(config)
    }
}
