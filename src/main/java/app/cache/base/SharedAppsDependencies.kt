package app.cache.base

import app.preferences3.AppSettings
import com.google.gson.Gson

/**
 * Holds the shared apps data persistence and the [Gson] instance.
 */
class SharedAppsDependencies(
    val sharedAppsDataPersistence: AppSettings,
    val gson: Gson
)
