/*
 * Action that puts the CTA into loading. The reducer ignores shouldSubscribe, so both true and
 * false set ctaLoading.
 */
package de.draveria.domain.discovery

class SubmitSubscribe(val shouldSubscribe: Boolean) : DiscoveryOverlayAction() {

    override fun toString(): String =
        "SubmitSubscribe(shouldSubscribe=$shouldSubscribe)"

    /**
     * The hash is 1 or 0, matching equals, which compares only shouldSubscribe.
     */
    override fun hashCode(): Int {
        return if (shouldSubscribe) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubmitSubscribe) {
            return false
        }
        if (shouldSubscribe != other.shouldSubscribe) {
            return false
        }
        return true
    }

}
