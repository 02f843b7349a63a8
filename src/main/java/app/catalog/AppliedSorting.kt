/*
 * Holds a sorting name and order, with value equality written by hand over both fields.
 */
package app.catalog

class AppliedSorting(
	val name: String,
	val order: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AppliedSorting) return false
		
		if (name != other.name) return false
		if (order != other.order) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = name.hashCode()
		// Mixes both field hashes with 31, so equal values hash alike.
		result = 31 * result + order.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "AppliedSorting(name=$name, order=$order)"
	}
}
