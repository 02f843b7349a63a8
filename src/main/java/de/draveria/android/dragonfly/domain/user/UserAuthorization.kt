/*
 * Email and password credentials, with a newsletter opt-in that defaults to null when not set.
 */
package de.draveria.android.dragonfly.domain.user

import kotlinx.serialization.Serializable

@Serializable
data class UserAuthorization(
    val email: String,
    val password: String,
    val isNewsletterSubscribed: Boolean? = null,
)
