/*
 * Action carrying server field errors, which the reducer stores as formValidationSubmitResults.
 */
package app.form

import de.draveria.shared.domain.base.exceptions.ValidationFieldError

data class ShowFabricSamplesSubmitError(val validationFieldError: List<ValidationFieldError>) : FabricSamplesAction()
