/*
 * Action asking the collection reducer to drop the current content's tooltip.
 */
package de.draveria.domain.draveria.collection

object DismissTooltip : DraveriaCollectionAction()
