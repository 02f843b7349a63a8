package de.draveria.bea.components.appheader

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import u.g_2

/**
 * Bundles the content transitions used by the app header.
 */
internal object AppHeaderTransitions {

    /**
     * Fades in and out over 150 ms, with the same duration in both directions.
     */
    private val fastFadeTransition: t.g_2 = AnimatedContentKt.e(
        enter = fadeIn(
            animationSpec = g_2.n(
                durationMillis = 150,
            ),
        ),
        exit = fadeOut(
            animationSpec = g_2.n(
                durationMillis = 150,
            ),
        ),
    )

    /**
     * No enter or exit animation, so new header content replaces the old at once.
     */
    private val defaultTransition: t.g_2 = AnimatedContentKt.e(
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    )

    /**
     * Same shape as the fast fade, but 500 ms each way.
     */
    private val slowFadeTransition: t.g_2 = AnimatedContentKt.e(
        enter = fadeIn(
            animationSpec = g_2.n(
                durationMillis = 500,
            ),
        ),
        exit = fadeOut(
            animationSpec = g_2.n(
                durationMillis = 500,
            ),
        ),
    )

    /**
     * Each getter returns the one instance built when the object initialises, so every caller
     * shares it.
     */
    fun getSlowFadeTransition(): t.g_2 {
        return slowFadeTransition
    }

    fun getDefaultTransition(): t.g_2 {
        return defaultTransition
    }

    fun getFastFadeTransition(): t.g_2 {
        return fastFadeTransition
    }
}
