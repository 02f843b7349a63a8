/*
 * Contract for deriving a form state from samples and form input pairs.
 */
package app.fabric.ui

import app.catalog.FabricSample
import app.form.FabricFormInputPair
import app.form.FabricSampleFormState

interface FabricSampleMapper {
  fun map(inputSamples: List<FabricSample>, inputForm: List<FabricFormInputPair>): FabricSampleFormState
}
