/*
 * Loads the data for the promotion screen. GetCallaRia subscribes to the use case and turns its
 * result or error into UpdateCallaRia or ShowError actions, which go to the lazily built
 * CallaRiaReducer. loadUrl starts that load only while the state is empty or holds an error, so a
 * result already shown is kept.
 */
package de.draveria.android.draveria.now

import de.draveria.domain.draveria.now.GetCallaRia
import de.draveria.domain.draveria.now.GetCallaRiaUseCase
import de.draveria.domain.draveria.now.ShowError
import de.draveria.domain.draveria.now.UpdateCallaRia
import de.draveria.domain.draveria.now.CallaRiaAction
import de.draveria.domain.draveria.now.CallaRiaReducer
import de.draveria.domain.draveria.now.CallaRiaViewState
import de.draveria.shared.base.ActionViewModel as DispatcherViewModel
import app.core.mvi.Reducer
import app.core.mvi.unwrapCompositeException
class CallaRiaViewModel(
    private val getCallaRiaUseCase: GetCallaRiaUseCase
) : DispatcherViewModel<CallaRiaViewState, CallaRiaAction>() {

    /**
     * Renaming the property getter keeps it from clashing on the JVM with the getReducer override
     * below, and the reducer is built on first use.
     */
    @get:JvmName("lazyReducer")
    private val reducer: Reducer<CallaRiaViewState, CallaRiaAction> by lazy {
        CallaRiaReducer()
    }

    override fun getReducer() = reducer

    override fun createInitialState(): CallaRiaViewState = CallaRiaViewState.loadingState()

    override fun handleAction(state: CallaRiaViewState, action: CallaRiaAction) {
        // UpdateCallaRia and ShowError need no side effect here.
        when (action) {
            GetCallaRia -> {
                loadNow()
            }
            else -> Unit
        }
    }

    private fun loadNow() {
        // addDisposable keeps the subscription. Success replaces the data through
        // UpdateCallaRia, and failure goes to showError.
        val disposable = getCallaRiaUseCase.execute()
            .subscribe({ callaRia ->
                dispatch(
                    UpdateCallaRia(
                        callaRia = callaRia
                    )
                )
            }, { it.showError() })

        addDisposable(disposable)
    }

    private fun Throwable.showError() {
        // The error is first passed through unwrapCompositeException, and its localized message is
        // sent as ShowError, or an empty message when it has none.
        dispatch(ShowError(unwrapCompositeException().localizedMessage ?: ""))
    }

    override fun loadUrl(url: String) {
        val hasError = observeViewState().value?.error != null
        if (isViewStateEmpty() || hasError) {
            dispatch(GetCallaRia)
        }
    }
}
