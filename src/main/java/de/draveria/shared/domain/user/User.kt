package de.draveria.shared.domain.user

/**
 * @property userToken The users token
 * @property firstName The users first name
 * @property lastName The users last name
 * @property gender The users gender
 * @property customerId The customer id
 * @property loginHash The login hash
 * @property email The users email address
 * @property isLoggedIn The boolean to check login
 * @property partialLogin The boolean to check partial login
 * @property redirectUrl The url to redirect the user to
 */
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
        val blockAppOverlay: BlockingOverlayType,
        val shopUserId: String
) {
    /**
     * True for both discovery overlays, mandatory and optional. NONE and DOUBLE_OPT_IN give false.
     */
    fun requiresDiscovery(): Boolean {
        return listOf(
                BlockingOverlayType.DISCOVERY_MANDATORY,
                BlockingOverlayType.DISCOVERY_OPTIONAL
        ).contains(blockAppOverlay)
    }

    fun isDoubleOptIn(): Boolean {
        return listOf(
                BlockingOverlayType.DOUBLE_OPT_IN
        ).contains(blockAppOverlay)
    }

    enum class BlockingOverlayType(val value: String) {
        DOUBLE_OPT_IN("doi"),
        DISCOVERY_MANDATORY("discovery_mandatory"),
        DISCOVERY_OPTIONAL("discovery_optional"),
        NONE("none");

        companion object {
            /**
             * Matches the wire value (e.g. "doi"), not the enum name. Null or unknown strings give
             * NONE, so this never returns null.
             */
            fun fromValue(overlayType: String?): BlockingOverlayType {
                return BlockingOverlayType
                        .values()
                        .find { it.value == overlayType } ?: BlockingOverlayType.NONE
            }
        }
    }
}
