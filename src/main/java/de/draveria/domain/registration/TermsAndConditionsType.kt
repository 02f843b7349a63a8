/*
 * Five terms-and-conditions variants, returned by the user repository's type lookup.
 */
package de.draveria.domain.registration

enum class TermsAndConditionsType {
    ITALY,
    GDPR,
    GDPR_DE,
    GDPR_DE_EXPANDED,
    OTHER
}
