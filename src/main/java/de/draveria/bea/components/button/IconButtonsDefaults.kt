package de.draveria.bea.components.button

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.seconds

object IconButtonsDefaults {

    /**
     * Padding between the edge of an icon button and its icon.
     */
    val contentPadding = PaddingValues(7.dp)

    /**
     * How long the hidden icon stays visible after an icon button was clicked.
     */
    val delayMillis: Long = 3.seconds.inWholeMilliseconds

    /**
     * Scales the hidden icon in when it is shown and fades back to the visible icon.
     */
    val defaultTransitionSpecs: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
        if (targetState) {
            // The hidden icon waits 200 ms, then scales in over 1000 ms, while the outgoing icon
            // scales out in 200 ms. The old icon is gone by the time the new one starts to grow.
            scaleIn(
                animationSpec = tween(
                    durationMillis = 1500 - 500,
                    delayMillis = 500 - 300,
                    easing = LinearOutSlowInEasing,
                ),
            ) togetherWith scaleOut(
                animationSpec = tween(
                    durationMillis = 500 - 300,
                ),
            )
        } else {
            // Switching back to the visible icon uses the default fade in and fade out.
            fadeIn() togetherWith fadeOut()
        }
    }
}
