/*
 * Value holder pairing a product sku with its seen value, compared by both fields.
 */
package app.seen

class SeenProduct(
    val sku: String,
    val seen: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeenProduct) return false

        if (sku != other.sku) return false
        if (seen != other.seen) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with factor 31, matching equals on sku and seen.
        return sku.hashCode() * 31 + seen.hashCode()
    }

    override fun toString(): String {
        return "SeenProduct(sku=$sku, seen=$seen)"
    }
}
