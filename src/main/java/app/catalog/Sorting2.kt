/*
 * Holds a sort option's name, display name and order string. Two options are equal exactly when
 * all three strings match.
 */
package app.catalog

class Sorting(
    val name: String,
    val displayName: String,
    val order: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sorting) return false

        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the running hash by 31 before adding each next field, so the field order
        // affects the result.
        var result = name.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "Sorting(name=$name, displayName=$displayName, order=$order)"
    }
}
