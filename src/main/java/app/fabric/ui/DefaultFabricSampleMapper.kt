/*
 * Turns the given samples and form inputs into a form state. An input fails only when its field is
 * required and its value is blank. The result is FabricSampleFormEmpty only when samples exist and
 * nothing fails; otherwise it is FabricSampleFormNotValid with the failing fields and the touched
 * flag.
 */
package app.fabric.ui

import app.catalog.FabricFormField
import app.catalog.FabricSample
import app.form.FabricFormInputPair
import app.form.FabricSampleFormEmpty
import app.form.FabricSampleFormNotValid
import app.form.FabricSampleFormState

class DefaultFabricSampleMapper : FabricSampleMapper {

  private fun isValidInput(inputType: FabricFormField, inputValue: String): Boolean {
    return when {
      !inputType.required -> true
      inputValue.isBlank() -> false
      else -> true
    }
  }

  override fun map(
    inputSamples: List<FabricSample>,
    inputForm: List<FabricFormInputPair>
  ): FabricSampleFormState {

    // Touched means at least one sample was passed in, whatever the form contents.
    val isTouched = inputSamples.isNotEmpty()
    val failingInputSlotList = ArrayList<FabricFormInputPair>()

    for (inputSlot in inputForm) {
      if (!isValidInput(inputSlot.inputType, inputSlot.inputValue)) {
        failingInputSlotList.add(inputSlot)
      }
    }

    val failingFabricFormFields = failingInputSlotList.map { failingInputSlot -> failingInputSlot.inputType }

    return when {
      // For example, no samples with all fields valid still gives FabricSampleFormNotValid with an
      // empty list and isTouched false.
      isTouched && failingFabricFormFields.isEmpty() -> FabricSampleFormEmpty
      else -> FabricSampleFormNotValid(failingFabricFormFields, isTouched)
    }
  }
}
