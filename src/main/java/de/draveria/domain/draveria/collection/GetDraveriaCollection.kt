/*
 * Action marking a fetch in progress; the reducer sets loading only for it.
 */
package de.draveria.domain.draveria.collection

object GetDraveriaCollection : DraveriaCollectionAction()
