/*
 * Holds three fixed ContentTransform values for the app header: a 150 ms crossfade, a 500 ms
 * crossfade and a swap with no animation. Each is built once, when the object is first used, and
 * its getter returns that same instance every time.
 */
package de.draveria.bea.components.appheader

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

/**
 * Bundles the content transitions used by the app header.
 */
internal object AppHeaderTransitions {

    /**
     * Fade-in and fade-out run together for 150 ms each, so old and new header content crossfade.
     */
    private val fastFadeTransition: ContentTransform = fadeIn(
            animationSpec = tween(
                durationMillis = 150,
            ),
        ) togetherWith fadeOut(
            animationSpec = tween(
                durationMillis = 150,
        ),
    )

    /**
     * Neither side animates, so content is swapped at once.
     */
    private val defaultTransition: ContentTransform = EnterTransition.None togetherWith ExitTransition.None

    /**
     * Same crossfade as the fast one, stretched to 500 ms on each side.
     */
    private val slowFadeTransition: ContentTransform = fadeIn(
            animationSpec = tween(
                durationMillis = 500,
            ),
        ) togetherWith fadeOut(
            animationSpec = tween(
                durationMillis = 500,
        ),
    )

    fun getSlowFadeTransition(): ContentTransform {
        return slowFadeTransition
    }

    fun getDefaultTransition(): ContentTransform {
        return defaultTransition
    }

    fun getFastFadeTransition(): ContentTransform {
        return fastFadeTransition
    }
}
