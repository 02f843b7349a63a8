/*
 * Wraps a possibly null error that the reducer copies into the view state. Equality uses the
 * error's own equals, and a null error hashes to 0.
 */
package app.category

class ShowErrorAction(
    val error: Throwable?
) : CategoryAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowErrorAction) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ShowError(error=$error)"
    }
}
