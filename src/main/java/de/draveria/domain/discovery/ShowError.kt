/*
 * Action carrying the error text for the state. The next action of any other type clears it back
 * to null.
 */
package de.draveria.domain.discovery

class ShowError(val error: String?) : DiscoveryOverlayAction() {
    override fun toString(): String = "ShowError(error=$error)"

    override fun hashCode(): Int {
        // A null error hashes to 0 through Kotlin's nullable hashCode extension, so two
        // ShowError(null) instances stay consistent.
        return error.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShowError) {
            return false
        }
        if (error != other.error) {
            return false
        }
        return true
    }
}
