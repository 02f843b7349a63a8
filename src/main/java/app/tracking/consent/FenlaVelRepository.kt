package app.tracking.consent

import kj.a_2
import kj.r_2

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
