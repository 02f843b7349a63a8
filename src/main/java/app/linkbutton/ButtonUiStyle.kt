/*
 * Bundles a button's default and inactive ButtonUiColor with a border flag, compared by value
 * across all three fields.
 */
package app.linkbutton

/**
 * showBorder defaults to false, so a style built from two arguments draws no border.
 */
class ButtonUiStyle(
    val default : ButtonUiColor,
    val inactive : ButtonUiColor,
    val showBorder : Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonUiStyle) return false

        if (default != other.default) return false
        if (inactive != other.inactive) return false
        if (showBorder != other.showBorder) return false

        return true
    }

    /**
     * Folds the three field hashes in the order equals checks them, keeping equal styles' hashes
     * equal.
     */
    override fun hashCode(): Int {
        var result = default.hashCode()
        result = 31 * result + inactive.hashCode()
        result = 31 * result + showBorder.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonUiStyle(default=$default, inactive=$inactive, showBorder=$showBorder)"
    }


}
