/*
 * Turns each FabricSamplesAction into a new FabricSamplesViewState by running one selector per
 * field. Each selector reacts only to the actions that concern its field and otherwise copies the
 * value from the previous state. The two boolean flags are computed from the action alone, not
 * from the old state. So each is true only in the state made by its own action and falls back to
 * false on the next one.
 */
package app.form

import app.catalog.FabricForm
import app.core.mvi.Reducer
import de.draveria.shared.domain.base.exceptions.ValidationFieldError

class FabricSamplesReducer : Reducer<FabricSamplesViewState, FabricSamplesAction> {

    override fun reduce(state: FabricSamplesViewState, action: FabricSamplesAction): FabricSamplesViewState {
        val fabricSamples = selectFabricSamples(state, action)
        val fabricForm = selectFabricForm(state, action)
        val formValidationResult = selectFormValidationResult(state, action)
        val formValidationSubmitResults = selectFormValidationSubmitResults(state, action)
        val showSuccessScreen = isSubmitFormAction(action)
        val validationInvokedBySubmitForm = isValidateAction(action)

        return FabricSamplesViewState(
            fabricSamples,
            fabricForm,
            showSuccessScreen,
            formValidationResult,
            formValidationSubmitResults,
            validationInvokedBySubmitForm
        )
    }

    private fun selectFabricForm(state: FabricSamplesViewState, action: FabricSamplesAction): FabricForm? {
        return when (action) {
            is FillFabricSamplesForm -> {
                action.fabricSamplesData.fabricForm
            }
            else -> {
                state.fabricForm
            }
        }
    }

    /**
     * FillFabricSamplesForm rebuilds the list and checks each sample whose sku equals
     * selectedSampleSku, so skus A, B, C with B selected give false, true, false. SampleSelected
     * swaps in action.sample for every item whose model equals its model. Other items keep their
     * checked flags. With no list yet it yields an empty list instead of null.
     */
    private fun selectFabricSamples(state: FabricSamplesViewState, action: FabricSamplesAction): List<FabricSampleAdapterItem>? {
        return when (action) {
            is FillFabricSamplesForm -> {
                action.fabricSamplesData.fabricSamples.map {
                    it.toAdapterItem(it.sku == action.selectedSampleSku)
                }
            }
            is SampleSelected -> {
                state.fabricSamples?.map {
                    if (it.model == action.sample.model) {
                        action.sample
                    } else {
                        it
                    }
                } ?: emptyList()
            }
            else -> state.fabricSamples
        }
    }

    /**
     * SubmitForm resets the result to FabricSampleFormEmpty, dropping any earlier
     * FabricSampleFormNotValid.
     */
    private fun selectFormValidationResult(state: FabricSamplesViewState, action: FabricSamplesAction): FabricSampleFormState? {
        return when (action) {
            is ShowFabricSampleFormNotValid -> {
                action.formValidationResult
            }
            is SubmitForm -> {
                FabricSampleFormEmpty
            }
            else -> state.formValidationResult
        }
    }

    private fun selectFormValidationSubmitResults(
        state: FabricSamplesViewState,
        action: FabricSamplesAction
    ): List<ValidationFieldError>? {
        // SubmitForm clears earlier server errors to null, and ShowFabricSamplesSubmitError
        // replaces them with its own list.
        return when (action) {
            is ShowFabricSamplesSubmitError -> {
                action.validationFieldError
            }
            is SubmitForm -> {
                null
            }
            else -> state.formValidationSubmitResults
        }
    }

    private fun isSubmitFormAction(action: FabricSamplesAction): Boolean {
        // Checks for the submit success, not the SubmitForm that the other selectors match.
        return action is FabricSamplesSubmitSuccess
    }

    /**
     * True only for ValidateFabricSampleForm, so the flag lasts for a single state.
     */
    private fun isValidateAction(action: FabricSamplesAction): Boolean {
        return action is ValidateFabricSampleForm
    }
}
