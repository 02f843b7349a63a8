/*
 * Replaces the reducer's content wholesale with the fetched collection and clears loading and
 * error.
 */
package de.draveria.domain.draveria.collection

import de.draveria.domain.entities.draveria.now.CallaRiaContent

data class UpdateDraveriaCollection(val draveriaCollection: CallaRiaContent) : DraveriaCollectionAction()
