/*
 * Holds the on/off setting behind the fenlaVel screen and turns actions into use-case calls.
 * Loading dispatches GetFenlaVelState, which reads the stored value and dispatches UpdateFenlaVel
 * with it. SaveFenlaVelState writes the value and then dispatches UpdateFenlaVel. handleAction
 * starts no work for UpdateFenlaVel itself.
 */
package de.draveria.android.fenlaVel

import de.draveria.domain.fenlaVel.FenlaVelAction
import de.draveria.domain.fenlaVel.FenlaVelReducer
import de.draveria.domain.fenlaVel.FenlaVelViewState
import de.draveria.domain.fenlaVel.GetFenlaVelSettingsUseCase
import de.draveria.domain.fenlaVel.GetFenlaVelState
import de.draveria.domain.fenlaVel.SaveFenlaVelSettingsUseCase
import de.draveria.domain.fenlaVel.SaveFenlaVelState
import de.draveria.domain.fenlaVel.UpdateFenlaVel
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import io.reactivex.rxjava3.disposables.Disposable

class FenlaVelViewModel(
    private val saveFenlaVelSettingsUseCase: SaveFenlaVelSettingsUseCase,
    private val getFenlaVelSettingsUseCase: GetFenlaVelSettingsUseCase
) : DispatcherViewModel<FenlaVelViewState, FenlaVelAction>() {

    /**
     * The same instance is handed out by every createInitialState call.
     */
    private val state: FenlaVelViewState = FenlaVelViewState()
    /**
     * Built on the first getReducer call and reused after that.
     */
    private val reducerLazy: Lazy<FenlaVelReducer> = lazy { FenlaVelReducer() }

    /**
     * The url argument is not used; every call reloads the stored setting.
     */
    override fun loadUrl(url: String) {
        dispatch(GetFenlaVelState)
    }

    override fun handleAction(state: FenlaVelViewState, action: FenlaVelAction) {
        when(action) {
            is GetFenlaVelState -> getFenlaVelSettingsPreferences()
            is SaveFenlaVelState -> saveFenlaVelSettingsPreferences(action.allowed)
            is UpdateFenlaVel -> Unit
        }
    }

    private fun getFenlaVelSettingsPreferences() {
        // The subscription is wrapped so that disposing the registered Disposable disposes it.
        // Read errors are ignored and nothing is dispatched for them.
        addDisposable(Disposable.fromAction(
            getFenlaVelSettingsUseCase.execute()
                .subscribe(
                    {
                        allowed ->
                        dispatch(UpdateFenlaVel(allowed))
                    },
                    { }
                )::dispose
        ))
    }

    /**
     * UpdateFenlaVel is dispatched only after the save completes, so the view shows the stored
     * value. On a failed save nothing is dispatched.
     */
    private fun saveFenlaVelSettingsPreferences(enabled: Boolean) {
        addDisposable(Disposable.fromAction(
            saveFenlaVelSettingsUseCase.execute(enabled)
                .subscribe({
                    dispatch(UpdateFenlaVel(enabled))
                }, {

                })::dispose
        ))
    }

    override fun createInitialState(): FenlaVelViewState = state
    override fun getReducer(): FenlaVelReducer = reducerLazy.value
}
