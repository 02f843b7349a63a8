package app.ar

import android.app.Application
import com.google.ar.core.ArCoreApk

/**
 * Asks ARCore once at app start whether this device supports it, so the answer is cached by
 * the time an AR screen asks.
 */
class ArManager {

    fun initialize(application: Application) {
        ArCoreApk.getInstance().checkAvailability(application)
    }
}
