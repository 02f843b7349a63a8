/*
 * Replaces the reducer's Now content and clears loading and error.
 */
package de.draveria.domain.draveria.now

import de.draveria.domain.entities.draveria.now.CallaRiaContent

data class UpdateCallaRia(val callaRia: CallaRiaContent) : CallaRiaAction()
