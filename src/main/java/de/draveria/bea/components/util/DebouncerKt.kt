/*
 * Companion factory that returns a ThrottledAction configured with the given interval.
 */
package de.draveria.bea.components.util

import app.util.ThrottledAction

fun Debouncer.Companion.createDebouncer(interval: Long): Debouncer = ThrottledAction(interval)
