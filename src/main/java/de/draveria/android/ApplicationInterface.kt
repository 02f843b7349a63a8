/*
 * Contract for reaching the app-wide dependency graph and the one-shot startup timing.
 */
package de.draveria.android

import de.draveria.android.di.AppComponent

interface ApplicationInterface {
    val appComponent: AppComponent
    fun consumeStartupTime(): String?
}
