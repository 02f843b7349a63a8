/*
 * Two link kinds: privacy policy and terms and conditions.
 */
package de.draveria.android.dragonfly.ui.registration

enum class RegistrationDataLinkType {
    PRIVACY_POLICY,
    TERMS_AND_CONDITIONS
}
