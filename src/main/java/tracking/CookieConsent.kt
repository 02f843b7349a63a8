package tracking

/**
 * The user's answer to the cookie banner, with the banner version it was given for (written from
 * its callers: the persistence collector and editor, the settings store and the trackers).
 */
sealed interface CookieConsent {
    val lastInteractionVersion: String

    data class Accepted(override val lastInteractionVersion: String) : CookieConsent

    data class Declined(override val lastInteractionVersion: String) : CookieConsent
}
