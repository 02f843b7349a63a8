/*
 * Defines one shared throwable that signals no app update message is available.
 */
package de.draveria.android.dragonfly.infrastructure.network

object AppUpdateMessageNotAvailable : Throwable("App update message not available")
