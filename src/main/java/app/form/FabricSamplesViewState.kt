/*
 * Immutable state of the fabric samples screen; the defaults of null and false are the state
 * before any action, and each field stays null until FabricSamplesReducer sets it.
 */
package app.form

import app.catalog.FabricForm
import app.core.mvi.ViewState
import de.draveria.shared.domain.base.exceptions.ValidationFieldError

data class FabricSamplesViewState(
    val fabricSamples: List<FabricSampleAdapterItem>? = null,
    val fabricForm: FabricForm? = null,
    val showSuccessScreen: Boolean = false,
    val formValidationResult: FabricSampleFormState? = null,
    val formValidationSubmitResults: List<ValidationFieldError>? = null,
    val validationInvokedBySubmitForm: Boolean = false
) : ViewState
