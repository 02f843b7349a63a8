/*
 * Holds the session's access token, cookie consent and user, each nullable and mutable.
 */
package user.settings

import de.draveria.android.dragonfly.domain.user.User
import tracking.CookieConsent

interface UserSessionStore {
    var accessToken: String?
    var credentials: CookieConsent?
    var user: User?
}
