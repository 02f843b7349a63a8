/*
 * Turns AR screen actions into follow-up actions and side effects. Loading colour variants fetches
 * the products behind a simple's colorVariants SKUs and keeps them only when at least two have an
 * AR-capable simple. It stores them current-first in products, the list that variant selection
 * later searches. loadUrl starts a 30-second timer that dispatches ShowBlockingErrorAction unless
 * a model is added or tracking is lost first. Colour-deviation checks count views in AppSettings
 * to pick a long or short message, and tracking errors are passed on only after two seconds.
 */
package ar.braronix

import app.ar.ArAction
import app.ar.ArReducer
import app.ar.ArViewState
import app.ar.ColorDeviationCheckAction
import app.ar.DispatchTrackingErrorAction
import app.ar.LoadColorVariantsAction
import app.ar.ModelAddedAction
import app.ar.ModelTrackingLostAction
import app.ar.SelectSimpleAction
import app.ar.ShowBlockingErrorAction
import app.ar.ShowColorDeviationLongAction
import app.ar.ShowColorDeviationShortAction
import app.ar.ShowNoArModelForSimpleAction
import app.ar.TrackingErrorAction
import app.ar.UpdateColorVariantsAction
import app.ar.UpdateSimpleAction
import app.catalog.Product2
import app.catalog.SimpleProduct
import app.model2.FetchProductListBySkus
import app.preferences3.AppSettings
import com.callaria.android.ar.hasArModel
import de.draveria.shared.base.ActionViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ArVariantsViewModel(
    private val reducer: ArReducer,
    private val getProductsUseCase: FetchProductListBySkus,
    private val sharedAppsDataPersistence: AppSettings,
    private val timerProvider: TimerProvider
) : ActionViewModel<ArViewState, ArAction>() {
    /**
     * A single ArViewState built at construction; createInitialState returns this same instance
     * every time.
     */
    private val state: ArViewState = ArViewState()
    /**
     * Holds the products of the last load that passed its checks, current product first;
     * selectVariant searches only this list.
     */
    private val products = arrayListOf<Product2>()
    /**
     * The pending timeout; it stays null until startTimer first runs.
     */
    private var refreshSubscription: Disposable? = null

    companion object

    private fun cancelTimer() {
        // Disposing a null or already-disposed subscription does nothing, so every handler can
        // call this without checking for a running timer.
        refreshSubscription?.dispose()
    }

    private fun handleRetry() {
        // The count is incremented before the check, so counts 1, 2 and 3 show the long message
        // and counts from 4 on show the short one.
        sharedAppsDataPersistence.arColorDeviationLongMessageViewCount++
        if (sharedAppsDataPersistence.arColorDeviationLongMessageViewCount <= 3) dispatch(
            ShowColorDeviationLongAction
        ) else dispatch(ShowColorDeviationShortAction)
    }

    private fun loadColorVariants(simple: SimpleProduct) {
        // The chosen simple is shown at once, before the variant fetch finishes.
        dispatch(UpdateSimpleAction(simple))
        addDisposable(
            getProductsUseCase.execute(simple.colorVariants)
                .subscribe({ productsData ->
                    val productsWithVariants = productsData.products.filter { product ->
                        product.simples.any { variant -> variant.hasArModel() }
                    }
                    // With fewer than two AR-capable products (for example one of three), the load
                    // ends here and products keeps its previous content.
                    if (productsWithVariants.size < 2) return@subscribe
                    // If no fetched product contains the current simple's SKU, the load also stops
                    // without changing anything.
                    val productCurrent =
                        productsData.products.firstOrNull { product -> product.simples.any { it.sku == simple.sku } }
                            ?: return@subscribe
                    // The product of the current simple goes first, followed by the other variants
                    val productRest = productsData.products.filter { it.sku != productCurrent.sku }
                    // The list is cleared before refilling so that entries from an earlier load
                    // don't linger.
                    products.clear()
                    products += productCurrent
                    products += productRest
                    dispatch(UpdateColorVariantsAction(products, simple.sku))
                }, LoadErrorLogger(simple))
        )
    }

    private fun startTimer() {
        cancelTimer()
        // Cancelling first means at most one countdown is pending at a time.
        refreshSubscription =
            timerProvider.observeTimer(30).subscribe { dispatch(ShowBlockingErrorAction) }
                .also { addDisposable(it) }
    }

    /**
     * Runs once a model has been added: it requests the colour-deviation check and stops the
     * timeout.
     */
    private fun finishLoading() {
        dispatch(ColorDeviationCheckAction)
        cancelTimer()
    }

    private fun handleRedirect(action: DispatchTrackingErrorAction) {
        // Example: an error that started 2500 ms ago with any name but NONE is reported; one that
        // started 1500 ms ago, or one named NONE, is dropped.
        if (hasTimedOut(action.startTime) && action.name != "NONE") {
            dispatch(TrackingErrorAction(action.name))
        }
    }

    /**
     * This compares against wall-clock millis, so startTime must also come from
     * System.currentTimeMillis.
     */
    private fun hasTimedOut(startTime: Long) =
        System.currentTimeMillis() - startTime >= 2000L

    private fun selectVariant(selectedSku: String) {
        // A SKU counts only if a loaded product has a simple with that SKU and an AR model;
        // otherwise the no-model action is sent and no UpdateSimpleAction is dispatched.
        val product = products.firstOrNull { product -> product.simples.any { variant -> variant.sku == selectedSku && variant.hasArModel() } }
        if (product == null) {
            dispatch(ShowNoArModelForSimpleAction)
            return
        } else {
            // first cannot throw here, because the product was found by this same SKU.
            product.simples.first { it.sku == selectedSku }.let { simple ->
                dispatch(UpdateSimpleAction(simple))
            }
        }
    }

    override fun createInitialState(): ArViewState = state

    override fun getReducer(): ArReducer = reducer

    /**
     * Loading a URL only starts the 30-second timeout; the url itself isn't used.
     */
    override fun loadUrl(url: String) {
        startTimer()
    }

    /**
     * Actions not matched below cause no side effect here.
     */
    override fun handleAction(state: ArViewState, action: ArAction) {
        if (action is LoadColorVariantsAction) {
            loadColorVariants(action.simple)
        } else if (action is SelectSimpleAction) {
            selectVariant(action.sku)
        } else if (action is DispatchTrackingErrorAction) {
            handleRedirect(action)
        } else if (action is ColorDeviationCheckAction) {
            handleRetry()
        } else if (action is ModelAddedAction) {
            finishLoading()
        } else if ((action is ModelTrackingLostAction) || (action == ShowBlockingErrorAction)
        ) {
            // Tracking loss, or the blocking error itself, ends the countdown.
            cancelTimer()
        }
    }

    /**
     * Only logs a failed variant load with the simple's SKU; the view receives no action for it.
     */
    private class LoadErrorLogger(private val simple: SimpleProduct) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error, "Failed loading AR color variants for simple sku ${simple.sku}")
        }
    }
}
