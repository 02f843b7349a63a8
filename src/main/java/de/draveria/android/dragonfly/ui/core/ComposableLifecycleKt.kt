package de.draveria.android.dragonfly.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Run some code according to lifecycle events, eg onCreate
 *
 * @param owner The [LifecycleOwner]
 * @param onEvent [Lifecycle.Event] passed to the handler
 */
@Composable
private fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (Lifecycle.Event) -> Unit
) {
    // The observer calls the latest onEvent, so it sees the state of the last composition.
    val currentOnEvent by rememberUpdatedState(onEvent)
    // Keyed on owner, so a new owner disposes the old observer and registers a fresh one on its
    // lifecycle.
    DisposableEffect(owner) {
        // A newly added observer receives the events up to the owner's current state, so ON_CREATE
        // and ON_RESUME still arrive when composed late.
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            currentOnEvent(event)
        }.apply(owner.lifecycle::addObserver)
        // Removing on dispose stops callbacks after leaving composition.
        onDispose {
            owner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}

/**
 * Run onEvent when the composable is created
 */
@Composable
fun OnCreate(owner: LifecycleOwner = LocalLifecycleOwner.current, onEvent: () -> Unit) {
    ComposableLifecycle(owner) { event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            onEvent()
        }
    }
}

/**
 * Run onEvent when the composable is paused
 */
@Composable
fun OnPause(owner: LifecycleOwner = LocalLifecycleOwner.current, onEvent: () -> Unit) {
    ComposableLifecycle(owner) { event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            onEvent()
        }
    }
}

/**
 * Run onEvent when the composable is resumed
 */
@Composable
fun OnResume(owner: LifecycleOwner = LocalLifecycleOwner.current, onEvent: () -> Unit) {
    ComposableLifecycle(owner) { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            onEvent()
        }
    }
}
