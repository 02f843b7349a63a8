/*
 * A separate contract with the same single initialize method; implementations of one cannot stand
 * in for the other.
 */
package app.init

import android.app.Application

interface ApplicationInitializer {

    fun initialize(application: Application)
}
