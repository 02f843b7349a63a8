/*
 * Carries a message that the reducer puts in error while keeping the current content.
 */
package de.draveria.domain.draveria.now

data class ShowError(val message: String): CallaRiaAction()
