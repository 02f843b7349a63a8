/*
 * Initialises Firebase for the application and then enables Crashlytics collection except when
 * running under Robolectric.
 */
package startup

import android.app.Application
import app.init.AppInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.FirebaseApp
import de.draveria.shared.isRobolectric

class CrashlyticsInitializer : AppInitializer {

    override fun initialize(application: Application) {
        // Firebase setup for the application
        FirebaseApp.initializeApp(application)

        // getInstance needs the default FirebaseApp, so this must follow initializeApp; under
        // Robolectric tests collection is turned off.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!isRobolectric())
    }
}
