/*
 * Contract for a component that is given the Application to initialize against.
 */
package app.init

import android.app.Application

interface AppInitializer {

    fun initialize(application: Application)
}
