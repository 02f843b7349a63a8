/*
 * Shows a centred, tinted animated vector icon that keeps moving by reversing its animation at the
 * end of each run. A remembered boolean serves as the painter's at-end flag, and a coroutine flips
 * it after each full animation length. The icon therefore plays forward, then backward, with no
 * end while it stays in composition.
 */
package com.callaria.android.compose

import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import kotlinx.coroutines.delay
import resources.R

@Composable
fun LoadingIndicator() {
    // remember keeps the flag across recompositions; it starts false, so the first run plays from
    // the start state.
    val loading = remember { mutableStateOf(false) }
    // This instance is read only for totalDuration in the loop, and the painter below loads the
    // same resource itself.
    val image = AnimatedImageVector.animatedVectorResource(R.drawable.wwn_icon_default)
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .testTag("loading_indicator")
    ) {
        Icon(
            painter = rememberAnimatedVectorPainter(
                AnimatedImageVector.animatedVectorResource(R.drawable.wwn_icon_default),
                loading.value
            ),
            contentDescription = null,
            tint = colorResource(id = R.color.wwn_main_typography)
        )
    }

    // The Unit key starts the effect once per entry into composition, and leaving composition
    // cancels it, which ends the endless loop.
    LaunchedEffect(Unit) {
        // Flip the animation direction after every full run so it keeps playing
        while (true) {
            // totalDuration is in milliseconds, so each wait lasts one full run before the
            // direction flips.
            delay(image.totalDuration.toLong())
            loading.value = !loading.value
        }
    }
}
