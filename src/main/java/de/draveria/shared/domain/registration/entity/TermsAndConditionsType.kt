/*
 * Five terms-and-conditions variants, carrying only a name and an ordinal.
 */
package de.draveria.shared.domain.registration.entity

enum class TermsAndConditionsType {
    ITALY, GDPR, GDPR_DE, GDPR_DE_EXPANDED, OTHER
}
