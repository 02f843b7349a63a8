package app.ar

import app.core.mvi.Reducer
import app.model2.ArColorVariant
import com.callaria.android.ar.hasArModel

/**
 * The colour variants are carried over; the simple to show, every flag and the tracking error are
 * one-shot: the next action resets them, so the screen acts on each once.
 */
class ArReducer : Reducer<ArViewState, ArAction> {

    override fun reduce(state: ArViewState, action: ArAction): ArViewState {
        return ArViewState(
            simple = (action as? UpdateSimpleAction)?.simple,
            colorVariants = reduceColorVariants(state.colorVariants, action),
            trackingError = (action as? TrackingErrorAction)?.name,
            modelAddedToScene = action is ModelAddedAction,
            modelTrackingLost = action is ModelTrackingLostAction,
            showBlockingErrorMessage = action is ShowBlockingErrorAction,
            showNoArModelForSimpleMessage = action is ShowNoArModelForSimpleAction,
            showColorDeviationLongMessage = action is ShowColorDeviationLongAction,
            showColorDeviationShortMessage = action is ShowColorDeviationShortAction,
            closeArPage = action is CloseArAction
        )
    }

    private fun reduceColorVariants(colorVariants: List<ArColorVariant>, action: ArAction): List<ArColorVariant> {
        return when (action) {
            // As on the product page: a variant is selected when its product holds the selected sku.
            is UpdateColorVariantsAction -> action.products.flatMap { product -> product.simples }
                .map { variantSimple ->
                    ArColorVariant(
                        simpleSku = variantSimple.sku,
                        image = variantSimple.bigImage,
                        isSelected = variantSimple.product.simples.any { it.sku == action.sku },
                        isArPreviewAvailable = variantSimple.hasArModel()
                    )
                }
            is UpdateSimpleAction -> colorVariants.map { it.copy(isSelected = it.simpleSku == action.simple.sku) }
            else -> colorVariants
        }
    }
}
