/*
 * Drives the tracking-consent screen as a chain of actions. For each action, handleAction starts
 * an Rx job, and most jobs dispatch a follow-up action on success. For example, RejectAll saves
 * false, then SetupFenlaVel runs the gateway and the Braze step and dispatches UpdateFenlaVel and
 * ShowCookieBanner. ShowCookieBanner then saves the seen flag and dispatches CloseView. Every
 * subscription goes to addDisposable, and any failure only logs, so the rest of that chain does
 * not run.
 */
package fenlavel

import app.braze.SetBrazeTrackingEnabledUseCase
import app.tracking.consent.CloseView
import app.tracking.consent.ConfirmMyChoices as ConfirmChoices
import app.tracking.consent.FenlaVelAction
import app.tracking.consent.FenlaVelGateway
import app.tracking.consent.FenlaVelReducer
import app.tracking.consent.FenlaVelViewState
import app.tracking.consent.DismissBanner
import app.tracking.consent.LoadSettings
import app.tracking.consent.OpenSettings
import app.tracking.consent.RejectAll
import app.tracking.consent.SaveFenlaVelSettings
import app.tracking.consent.SetupFenlaVel
import app.tracking.consent.ShowCookieBanner
import app.tracking.consent.UpdateFenlaVel
import app.tracking.usecase.GetTrackingAllowedUseCase
import app.tracking.usecase.SetSeenUseCase
import app.tracking.usecase.SetTrackingAllowedUseCase
import eldaLio.AppTracker
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.tracking.FenlaVelState
import de.draveria.shared.subscribeLoggingErrors
import io.reactivex.rxjava3.core.Completable

class FenlaVelViewModel(
    private val reducer: FenlaVelReducer,
    private val getFenlaVelSettingsUseCase: GetTrackingAllowedUseCase,
    private val saveFenlaVelSettingsUseCase: SetTrackingAllowedUseCase,
    private val setCookieBannerSeenUseCase: SetSeenUseCase,
    private val setBrazeCookieAcceptanceUseCase: SetBrazeTrackingEnabledUseCase,
    private val fenlaVelHandler: FenlaVelGateway,
    private val brazeEventLogger: AppTracker
) : ActionViewModel<FenlaVelViewState, FenlaVelAction>() {

    /**
     * Built once; createInitialState returns this same instance on every call.
     */
    private val initialState = FenlaVelViewState(false)

    override fun createInitialState(): FenlaVelViewState = initialState

    override fun getReducer() = reducer

    override fun loadUrl(url: String) {
        // Settings are requested only while isViewStateEmpty() is true; otherwise the call does
        // nothing.
        when {
            isViewStateEmpty() -> dispatch(LoadSettings)
        }
    }

    /**
     * The state argument is unused, and actions without a branch, such as UpdateFenlaVel and
     * CloseView, are ignored here.
     */
    override fun handleAction(state: FenlaVelViewState, action: FenlaVelAction) {
        when {
            action is LoadSettings -> loadFenlaVelSettings()
            action is SaveFenlaVelSettings -> saveTrackingSettings(action.trackingAllowed, action.isFromCookieBanner)
            action is SetupFenlaVel -> handleTrackingChange(action)
            action is ConfirmChoices -> onTrackingAllowedChanged(action.trackingAllowed)
            action is OpenSettings -> enableTracking()
            action is RejectAll -> disableTrackingSettings()
            action is ShowCookieBanner -> setCookieBannerSeen()
            action is DismissBanner -> disableTracking()
        }
    }

    /**
     * Handles OpenSettings: it saves true first, and only after the save completes does it
     * dispatch SetupFenlaVel with every flag true, so the Braze update and the banner-seen step
     * both follow.
     */
    private fun enableTracking() {
        saveFenlaVelSettingsUseCase.execute(true).subscribe(
            { SetupFenlaVel(FenlaVelState.Enabled, isFromCookieBanner = true, cookieBannerShown = true, shouldTrackBraze = true)
                .also { dispatch(it) }
            },
            ErrorLogEnableTracking
        ).also { addDisposable(it) }
    }

    /**
     * Handles DismissBanner in the reverse order to RejectAll: the gateway is set to Disabled
     * before false is saved, and nothing is dispatched afterwards, so neither UpdateFenlaVel nor
     * ShowCookieBanner follows.
     */
    private fun disableTracking() {
        fenlaVelHandler.evaluateState(FenlaVelState.Disabled)
            .flatMapCompletable { saveFenlaVelSettingsUseCase.execute(false) }
            .subscribeLoggingErrors()
            .also { addDisposable(it) }
    }

    private fun loadFenlaVelSettings() {
        getFenlaVelSettingsUseCase.execute().subscribe(
            { trackingAllowed -> dispatch(UpdateFenlaVel(trackingAllowed, false)) },
            ErrorLogLoadSettings
        ).also { addDisposable(it) }
    }

    private fun updateBrazeCookieAcceptance(isAccepted: Boolean, isFromCookieBanner: Boolean): Completable {
        // The tracker event is wrapped in fromAction, so it runs only after the Braze flag
        // completes; if that step fails, no event is sent.
        return setBrazeCookieAcceptanceUseCase.execute(isAccepted)
            .andThen(Completable.fromAction { brazeEventLogger.trackCookieOptChange(isAccepted, isFromCookieBanner) })
    }

    /**
     * Nothing is persisted here; SetupFenlaVel is dispatched directly with every boolean flag
     * true.
     */
    private fun onTrackingAllowedChanged(isTrackingAllowed: Boolean) {
        val fenlaVelState = if (isTrackingAllowed) FenlaVelState.Enabled else FenlaVelState.Disabled
        // With all three flags true, handleTrackingChange updates Braze as coming from the banner
        // and then dispatches ShowCookieBanner.
        SetupFenlaVel(fenlaVelState, true, true, true).also { action -> dispatch(action) }
    }

    private fun disableTrackingSettings() {
        // Handles RejectAll: it persists false, then dispatches SetupFenlaVel(Disabled) with every
        // flag true, so the gateway, Braze and banner-seen steps all run.
        saveFenlaVelSettingsUseCase.execute(false).subscribe(
            { SetupFenlaVel(FenlaVelState.Disabled, isFromCookieBanner = true, cookieBannerShown = true, shouldTrackBraze = true)
                .also { action -> dispatch(action) }
            },
            ErrorLogDisableTracking
        ).also { addDisposable(it) }
    }

    private fun saveTrackingSettings(trackingAllowed: Boolean, isFromCookieBanner: Boolean) {
        saveFenlaVelSettingsUseCase.execute(trackingAllowed).subscribe(
            {
                val fenlaVelState = if (trackingAllowed) FenlaVelState.Enabled else FenlaVelState.Disabled
                // The arguments are positional: isFromCookieBanner is passed as false, the
                // caller's flag becomes cookieBannerShown, and Braze is updated only for saves
                // that do not come from the banner. Example: a banner save of true gives
                // SetupFenlaVel(Enabled, false, true, false), so Braze is skipped and
                // ShowCookieBanner follows.
                val shouldTrackBraze = !isFromCookieBanner
                SetupFenlaVel(fenlaVelState, false, isFromCookieBanner, shouldTrackBraze)
                    .also { action -> dispatch(action) }
            },
            ErrorLogSaveTracking
        ).also { addDisposable(it) }
    }

    private fun setCookieBannerSeen() {
        // Only a successful save of the seen flag dispatches CloseView.
        setCookieBannerSeenUseCase.execute(true).subscribe(
            { dispatch(CloseView) },
            ErrorLogCookieBanner
        ).also { addDisposable(it) }
    }

    /**
     * Order: gateway state, then the optional Braze update, then UpdateFenlaVel. A shown
     * banner also dispatches ShowCookieBanner, which marks it seen and closes the view.
     */
    private fun handleTrackingChange(action: SetupFenlaVel) {
        val isTrackingAllowed = action.fenlaVelState == FenlaVelState.Enabled
        fenlaVelHandler.evaluateState(action.fenlaVelState)
            .flatMapCompletable { if (action.shouldTrackBraze) updateBrazeCookieAcceptance(isTrackingAllowed, action.isFromCookieBanner) else Completable.complete() }
            .subscribe(
                {
                    UpdateFenlaVel(action.fenlaVelState == FenlaVelState.Enabled)
                        .also { dispatch(it) }
                    // ShowCookieBanner is dispatched after UpdateFenlaVel, so the new choice is
                    // already in the state when the seen flag is saved.
                    if (action.cookieBannerShown) {
                        dispatch(ShowCookieBanner)
                    }
                },
                ErrorLogHandleTrackingChange
            ).also {
                addDisposable(it)
            }
    }
}
