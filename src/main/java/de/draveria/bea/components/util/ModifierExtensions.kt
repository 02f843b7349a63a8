/*
 * Compose Modifier helpers. `conditional` appends one of two modifier chains depending on a flag.
 * `disableClick` swallows taps. `safeClickable` wraps `clickable` so each click passes through a
 * remembered Debouncer before reaching `onClick`.
 */
package de.draveria.bea.components.util

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * The lambdas build on a fresh Modifier rather than on this, and the result is appended with
 * `then`, so the receiver chain is kept; when `condition` is false and `ifFalse` is null, the
 * receiver is returned unchanged.
 */
inline fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    noinline ifFalse: (Modifier.() -> Modifier)? = null
): Modifier = if (condition) {
    then(ifTrue(Modifier))
} else if (ifFalse != null) {
    then(ifFalse(Modifier))
} else {
    this
}

// Consumes clicks with a no-op handler and no indication.
fun Modifier.disableClick(): Modifier = clickable(
    interactionSource = MutableInteractionSource(),
    indication = null,
    onClick = {}
)

@Composable
fun Modifier.safeClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceInterval: Long = 1000L,
    indication: Indication? = LocalIndication.current,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClick: () -> Unit
): Modifier{
    // Clicks are routed through a debouncer created once per composition.
    val debouncer = remember {
        // `remember` has no key, so a later change of `debounceInterval` does not create a new
        // debouncer; the value from the first composition stays in effect.
        Debouncer.createDebouncer(debounceInterval)
    }
    return this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role
        , onClick = {
            debouncer.debounce {
                onClick.invoke()
            }
        }
    )
}
