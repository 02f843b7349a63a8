/*
 * Maps a value-proposition payload to the domain model, translating its description and keeping
 * only a phone-number link.
 */
package de.draveria.android.data.entity.dto.product

import de.draveria.android.data.entity.dto.ImageDto
import de.draveria.domain.entities.product.ValueProposition
import text.translate
import translation.AppTranslator

class ValuePropositionDto(
    val description: String,
    val image: ImageDto?,
    val links: LinkDto?
) {
    fun map(appTranslator: AppTranslator? = null): ValueProposition? {
        // A missing or unmappable image makes the result null; image is the only field that can
        // reject the entry.
        val image = image?.map() ?: return null
        // Only a phone-number link is passed on
        val callNumber = links?.takeIf { it.rel == "phone-number" }?.href
        return ValueProposition(
            description = description.translate(appTranslator) ?: "",
            image = image,
            link = callNumber
        )
    }
}
