/*
 * Holds a user's profile, login flags and a blocking overlay that defaults to NONE; helper checks
 * tell whether that overlay is a discovery or double opt-in one.
 */
package de.draveria.domain.user

data class User(
    val userToken: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val customerId: String,
    val loginHash: String?,
    val email: String?,
    val isLogin: Boolean,
    val isLoggedIn: Boolean,
    val partialLogin: Boolean,
    val redirectUrl: String?,
    val blockAppOverlay: BlockingOverlayType = BlockingOverlayType.NONE
) {
    /**
     * from() matches these values exactly and case-sensitively, so "doi" yields DOUBLE_OPT_IN
     * while "DOI" yields NONE.
     */
    enum class BlockingOverlayType(val value: String) {
        DOUBLE_OPT_IN("doi"),
        DISCOVERY_MANDATORY("discovery_mandatory"),
        DISCOVERY_OPTIONAL("discovery_optional"),
        NONE("none");

        companion object {
            // Unknown or missing values fall back to NONE
            @JvmStatic
            fun from(overlayType: String?) =
                values().firstOrNull { it.value == overlayType } ?: NONE
        }
    }

    /**
     * True for mandatory or optional discovery overlays; NONE and DOUBLE_OPT_IN give false.
     */
    fun hasDiscoveryOverlay() = listOf(
        BlockingOverlayType.DISCOVERY_MANDATORY,
        BlockingOverlayType.DISCOVERY_OPTIONAL,
    ).contains(blockAppOverlay)

    fun hasDoubleOptInOverlay() = listOf(BlockingOverlayType.DOUBLE_OPT_IN).contains(blockAppOverlay)
}
