/*
 * Supplies a Braze instance without exposing how it is obtained.
 */
package braze

import com.braze.Braze

interface BrazeProvider {
    fun get(): Braze
}
