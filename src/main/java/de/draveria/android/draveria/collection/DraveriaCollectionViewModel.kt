/*
 * Turns actions into loads and settings writes for a collection screen. GetDraveriaCollection
 * subscribes to the use case, and each emitted collection is dispatched as
 * UpdateDraveriaCollection after its tooltip is stripped whenever the persisted setting says so.
 * DismissTooltip writes that setting, so it takes effect on the next load rather than on the
 * collection already shown. Failures become ShowError actions, and loadUrl triggers a load only
 * while the state is empty or holds an error.
 */
package de.draveria.android.draveria.collection

import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.domain.draveria.collection.DismissTooltip
import de.draveria.domain.draveria.collection.GetDraveriaCollection
import de.draveria.domain.draveria.collection.GetDraveriaCollectionUseCase
import de.draveria.domain.draveria.collection.ShowError
import de.draveria.domain.draveria.collection.UpdateDraveriaCollection
import de.draveria.domain.draveria.collection.DraveriaCollectionAction
import de.draveria.domain.draveria.collection.DraveriaCollectionReducer
import de.draveria.domain.draveria.collection.DraveriaCollectionViewState
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.core.mvi.unwrapCompositeException
class DraveriaCollectionViewModel(
    private val reducer: DraveriaCollectionReducer,
    private val settingsPersistence: SettingsPersistence,
    private val getDraveriaCollectionUseCase: GetDraveriaCollectionUseCase
) : DispatcherViewModel<DraveriaCollectionViewState, DraveriaCollectionAction>() {

    override fun getReducer() = reducer

    override fun createInitialState() = DraveriaCollectionViewState.loadingState()

    override fun handleAction(
        state: DraveriaCollectionViewState,
        action: DraveriaCollectionAction
    ) {
        when (action) {
            GetDraveriaCollection -> loadCollection()
            // Other actions start no work here.
            DismissTooltip -> markTooltipDismissed()
            else -> Unit
        }
    }

    private fun markTooltipDismissed() {
        // Writes true, the value loadCollection checks before it drops the tooltip; the state
        // already shown is not changed here.
        settingsPersistence.setTooltipEnabled(true)
    }

    private fun loadCollection() {
        val disposable = getDraveriaCollectionUseCase.execute()
            .subscribe({ collection ->
                // The tooltip is dropped once the persisted flag is set
                val clearedTooltip = if (settingsPersistence.isTooltipEnabled()) null else collection.tooltip
                val state = collection.copy(
                    tooltip = clearedTooltip
                )
                dispatch(UpdateDraveriaCollection(state))
            }, { it.showError() })
        addDisposable(disposable)
    }

    override fun loadUrl(url: String) {
        // A load runs on first use or to retry after an error, while a state that already holds
        // data is not reloaded.
        val hasError = observeViewState().value?.error != null
        if (isViewStateEmpty() || hasError) {
            dispatch(GetDraveriaCollection)
        }
    }

    private fun Throwable.showError() {
        dispatch(ShowError(unwrapCompositeException().localizedMessage ?: ""))
    }
}
