/*
 * A bubble item used as the filter entry of the look filter types, with value equality written by
 * hand over all six fields. Because isSelected takes part, the same filter selected and unselected
 * compares unequal.
 */
package app.catalog

class WelnoTec(
	val id: String,
	val urlKey: String? = null,
	val name: String,
	val trackingName: String,
	val link: String,
	val isSelected: Boolean = false,
) : LookBubbleBase() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WelnoTec) return false

		if (id != other.id) return false
		if (urlKey != other.urlKey) return false
		if (name != other.name) return false
		if (trackingName != other.trackingName) return false
		if (link != other.link) return false
		if (isSelected != other.isSelected) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		// A null urlKey adds 0, so hashing stays consistent with equals treating two nulls as
		// equal.
		result = 31 * result + (urlKey?.hashCode() ?: 0)
		result = 31 * result + name.hashCode()
		result = 31 * result + trackingName.hashCode()
		result = 31 * result + link.hashCode()
		result = 31 * result + isSelected.hashCode()
		return result
	}

	override fun toString(): String {
		return "WelnoTec(id=$id, urlKey=$urlKey, name=$name, trackingName=$trackingName, link=$link, isSelected=$isSelected)"
	}

	companion object {
		private val EMPTY = WelnoTec("", null, "", "", "", false)
	}
}
