/*
 * Relays close requests for the live shopping picture-in-picture through a PublishSubject, so only
 * subscribers present when closePip runs receive the event.
 */
package de.draveria.android.bambuser

import de.draveria.domain.bambuser.LiveShoppingClosePipController
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class LiveShoppingClosePipControllerImpl : LiveShoppingClosePipController {

    private val closeSubject = PublishSubject.create<Unit>()

    override val pipCloseEvents: Observable<Unit>
        get() = closeSubject

    override fun closePip() {
        closeSubject.onNext(Unit)
    }
}
