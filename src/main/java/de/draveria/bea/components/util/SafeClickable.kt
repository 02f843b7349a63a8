/*
 * Composable helpers that return remembered callbacks which route each call through a shared
 * Debouncer, in no-argument and one-argument forms.
 */
package de.draveria.bea.components.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun safeClickable(debounceInterval: Long = 1000L, action: () -> Unit): () -> Unit {
    val debouncer = remember {
        Debouncer.createDebouncer(debounceInterval)
    }

    // Keyed on `action`, so a new lambda rebuilds the wrapper while the unkeyed debouncer, and its
    // throttle window, survive recomposition.
    return remember(action) {
        {
            debouncer.debounce {
                action.invoke()
            }
        }
    }
}

@Composable
fun <T> safeClickableWithArg(debounceInterval: Long = 1000L, action: (T) -> Unit): (T) -> Unit {
    val debouncer = remember {
        Debouncer.createDebouncer(debounceInterval)
    }

    return remember(action) {
        { arg ->
            debouncer.debounce {
                action.invoke(arg)
            }
        }
    }
}
