package braze3

import com.braze.Braze

/**
 * Gives callers the Braze SDK instance on demand, through get.
 */
interface BrazeProvider {
    fun get(): Braze
}
