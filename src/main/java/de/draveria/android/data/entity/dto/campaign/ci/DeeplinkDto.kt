/*
 * Carries raw deeplink fields and converts them into a domain Deeplink, passing the text through
 * translate.
 */
package de.draveria.android.data.entity.dto.campaign.ci

import text.translate

import de.draveria.domain.entities.campaign.ci.Deeplink

import translation.AppTranslator

data class DeeplinkDto(
    val text: String?,
    val value: String?,
    val color: String?
) {
    fun map(appTranslator: AppTranslator? = null): Deeplink? =
        value?.let {
            Deeplink(
                text.translate(appTranslator),
                value,
                color
            )
        }
}
