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

class FenlaVelViewModel(
    private val saveFenlaVelSettingsUseCase: SaveFenlaVelSettingsUseCase,
    private val getFenlaVelSettingsUseCase: GetFenlaVelSettingsUseCase
) : DispatcherViewModel<FenlaVelViewState, FenlaVelAction>() {

    /**
     * Never reassigned; getState always returns this initial instance.
     */
    private val state: FenlaVelViewState = FenlaVelViewState()
    /**
     * The reducer is created on the first getReducer call.
     */
    private val reducerLazy: Lazy<FenlaVelReducer> = lazy { FenlaVelReducer() }

    /**
     * Any URL triggers a reload of the stored setting; its content is ignored.
     */
    override fun loadUrl(url: String) {
        dispatch(GetFenlaVelState)
    }

    override fun handleAction(state: FenlaVelViewState, action: FenlaVelAction) {
        when(action) {
            is GetFenlaVelState -> getFenlaVelSettingsPreferences()
            is SaveFenlaVelState -> saveFenlaVelSettingsPreferences(action.isEnabled)
        }
    }

    /**
     * On error nothing is dispatched, so the view state keeps its current value.
     */
    private fun getFenlaVelSettingsPreferences() {
        addDisposable(
            getFenlaVelSettingsUseCase.buildSingle()
                .subscribe(
                    {
                        allowed ->
                        dispatch(UpdateFenlaVel(allowed))
                    },
                    { }
                )
        )
    }

    /**
     * UpdateFenlaVel is dispatched only after the save completes, so the view shows the stored
     * value. On a failed save nothing is dispatched.
     */
    private fun saveFenlaVelSettingsPreferences(enabled: Boolean) {
        addDisposable(
            saveFenlaVelSettingsUseCase.saveSettings(enabled)
                .subscribe({
                    dispatch(UpdateFenlaVel(enabled))
                }, {

                })
        )
    }

    override fun createInitialState(): FenlaVelViewState = state
    override fun getReducer(): FenlaVelReducer = reducerLazy.value
}
