/*
 * Singleton event with no data; every use shares the same instance.
 */
package de.draveria.android.transport

object UserLoggedOutEvent
