package app.tracking.consent

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The three observables match the three FenlaVelViewState fields one to one.
 */
interface FenlaVelRepository {
    fun observeTrackingAllowed(): Single<Boolean>
    fun setTrackingAllowed(trackingAllowed: Boolean): Completable
    fun observeModifyToggle(): Single<Boolean>
    fun observeShouldCloseView(): Single<Boolean>
    fun markSeen(seen: Boolean): Completable
}
