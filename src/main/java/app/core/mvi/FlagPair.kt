/*
 * Holds two separate atomic booleans, both starting false, for thread-safe updates.
 */
package app.core.mvi

import java.util.concurrent.atomic.AtomicBoolean

class FlagPair {
    val firstFlag: AtomicBoolean = AtomicBoolean(false)
    val secondFlag: AtomicBoolean = AtomicBoolean(false)
}
