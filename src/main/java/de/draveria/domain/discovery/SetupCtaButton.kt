/*
 * Action whose flag becomes the state's ctaAlwaysEnabled and stays until the next SetupCtaButton.
 * toString, equals and hashCode all go by that flag alone.
 */
package de.draveria.domain.discovery

class SetupCtaButton(val isAlwaysEnabled: Boolean) : DiscoveryOverlayAction() {

    override fun toString(): String =
        "SetupCtaButton(isAlwaysEnabled=$isAlwaysEnabled)"

    /**
     * The hash is 1 or 0, so equal flags always hash equally, as equals requires.
     */
    override fun hashCode(): Int {
        return if (isAlwaysEnabled) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetupCtaButton) {
            return false
        }
        if (isAlwaysEnabled != other.isAlwaysEnabled) {
            return false
        }
        return true
    }

}
