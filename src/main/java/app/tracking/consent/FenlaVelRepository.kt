package app.tracking.consent

import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as r_2

/**
 * The three observables match the three FenlaVelViewState fields one to one.
 */
interface FenlaVelRepository {
    fun observeTrackingAllowed(): r_2<Boolean>
    fun setTrackingAllowed(trackingAllowed: Boolean): a_2
    fun observeModifyToggle(): r_2<Boolean>
    fun observeShouldCloseView(): r_2<Boolean>
    fun markSeen(seen: Boolean): a_2
}
