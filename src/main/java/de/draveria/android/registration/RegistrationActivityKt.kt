/*
 * Exposes RegistrationActivity's simple class name through a top-level getter.
 */
package de.draveria.android.registration

private val activityName = RegistrationActivity::class.java.simpleName

fun getActivityName(): String = activityName
