/*
 * Shared log tag derived from the in-app message listener's class.
 */
@file:JvmName("CustomInAppMessageManagerListenerKt")

package de.draveria.android

internal val tag: String = CustomInAppMessageManagerListener::class.java.simpleName
