/*
 * Source for the Now content; fetchNow emits one CallaRiaContent or an error.
 */
package de.draveria.domain.draveria.now

import de.draveria.domain.entities.draveria.now.CallaRiaContent

import io.reactivex.Single

interface CallaRiaRepository {

    fun fetchNow() : Single<CallaRiaContent>
}
