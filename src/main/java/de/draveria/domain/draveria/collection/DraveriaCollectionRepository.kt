/*
 * Source the collection use case reads; fetchCollection emits one CallaRiaContent or an error.
 */
package de.draveria.domain.draveria.collection

import de.draveria.domain.entities.draveria.now.CallaRiaContent

import io.reactivex.Single

interface DraveriaCollectionRepository {

    fun fetchCollection() : Single<CallaRiaContent>
}
