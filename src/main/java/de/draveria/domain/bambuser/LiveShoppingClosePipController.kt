/*
 * Pairs a closePip command with an Observable of Unit events, so one side requests closing and
 * others react.
 */
package de.draveria.domain.bambuser

import io.reactivex.Observable

interface LiveShoppingClosePipController {
    fun closePip()

    val pipCloseEvents: Observable<Unit>
}
