/*
 * Holds what the AR screen renders after each reduce step: the current simple, the colour variant
 * list, a tracking error name if there is one, and one boolean per one-time event.
 */
package app.ar

import app.catalog.SimpleProduct
import app.core.mvi.ViewState
import app.model2.ArColorVariant

/**
 * Every field has a default, so ArViewState() is the starting state, with nothing selected and no
 * flag set.
 */
data class ArViewState(
    val simple: SimpleProduct? = null,
    val colorVariants: List<ArColorVariant> = emptyList(),
    val trackingError: String? = null,
    val modelAddedToScene: Boolean = false,
    val modelTrackingLost: Boolean = false,
    val showBlockingErrorMessage: Boolean = false,
    val showNoArModelForSimpleMessage: Boolean = false,
    val showColorDeviationLongMessage: Boolean = false,
    val showColorDeviationShortMessage: Boolean = false,
    val closeArPage: Boolean = false
) : ViewState
