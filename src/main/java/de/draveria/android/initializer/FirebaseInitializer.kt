/*
 * Starts Firebase and turns on Crashlytics crash collection.
 */
package de.draveria.android.initializer

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.draveria.shared.initializer.AppInitializer
import config.ConfigWrapper

class FirebaseInitializer : AppInitializer {
    override fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // The second call overrides the first, so debug builds end with collection off and other
        // builds keep it on.
        if (ConfigWrapper(application).isDebugBuild()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        }
    }
}
