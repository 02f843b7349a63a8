/*
 * Action that sets the state's termsAndConditionsType. That value survives later actions until
 * another UpdateTermsAndConditionsType replaces it. Equality, hashing and toString go by type
 * only.
 */
package de.draveria.domain.discovery

import de.draveria.domain.registration.TermsAndConditionsType

class UpdateTermsAndConditionsType(val type: TermsAndConditionsType) : DiscoveryOverlayAction() {

    /**
     * Delegates to type, so actions that are equal always share a hash.
     */
    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateTermsAndConditionsType) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return true
    }

    override fun toString(): String =
        "UpdateTermsAndConditionsType(type=$type)"
}
