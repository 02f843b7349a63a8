/*
 * Lists the three values recorded for how a user became identified.
 */
package de.draveria.android.dragonfly.domain.analytics

enum class UserIdentificationSource {
    LOGIN, REGISTRATION, AUTO_LOGIN
}
