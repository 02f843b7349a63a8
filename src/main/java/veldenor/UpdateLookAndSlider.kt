/*
 * Carries both fetched results; the reducer stores them together and clears isLoading.
 */
package veldenor

import app.catalog.VeldeNor
import app.catalog.LooksSlider

data class UpdateLookAndSlider(
    internal val veldeNor: VeldeNor,
    internal val looksSlider: LooksSlider,
) : VeldeNorAction()
