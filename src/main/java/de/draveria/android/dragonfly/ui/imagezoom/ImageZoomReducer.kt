/*
 * Builds the next image zoom state from the current state and an action. Only ShowImages replaces
 * the image list and the starting index; any other action keeps both.
 */
package de.draveria.android.dragonfly.ui.imagezoom

import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage

/**
 * hasError is not passed, so every reduced state has it false, whatever the incoming state held.
 */
fun reduce(state: ImageZoomViewState, action: ImageZoomAction): ImageZoomViewState =
    ImageZoomViewState(
        initialImageIndex = reduceInitialImageIndex(state, action),
        images = reduceImages(state, action)
    )

fun reduceImages(
    state: ImageZoomViewState,
    action: ImageZoomAction
): List<MultiResolutionImage> =
    when (action) {
        is ImageZoomAction.ShowImages -> action.images
        else -> state.images
    }

fun reduceInitialImageIndex(state: ImageZoomViewState, action: ImageZoomAction): Int =
    when (action) {
        is ImageZoomAction.ShowImages -> action.initialImageIndex
        else -> state.initialImageIndex
    }
