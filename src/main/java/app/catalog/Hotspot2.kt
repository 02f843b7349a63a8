/*
 * Holds a point at x and y plus an isAlternative flag; equality, hashing and the text form all use
 * these three values.
 */
package app.catalog

class Hotspot(val x: Float, val y: Float, val isAlternative: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hotspot) return false

        // Float.compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, which matches how
        // Float.hashCode below behaves.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (isAlternative != other.isAlternative) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + isAlternative.hashCode()
        return result
    }

    override fun toString(): String {
        return "Hotspot(x=$x, y=$y, isAlternative=$isAlternative)"
    }
}
