/*
 * Holds one parsed page response: a mixed, ordered list of PlpComponent values plus pagination and
 * tracking. The computed properties pick parts out of that list by runtime type, and each one
 * rescans the list on every read.
 */
package de.draveria.android.dragonfly.domain.entities.plp

import de.draveria.android.dragonfly.domain.entities.common.Pagination
import de.draveria.android.dragonfly.domain.entities.common.Tracking
import de.draveria.android.dragonfly.domain.entities.components.CtaButton
import de.draveria.android.dragonfly.domain.entities.components.Filters
import de.draveria.android.dragonfly.domain.entities.components.Navigation
import de.draveria.android.dragonfly.domain.entities.components.OmnibusDirective
import de.draveria.android.dragonfly.domain.entities.components.PageTitle
import de.draveria.android.dragonfly.domain.entities.components.Paragraph
import de.draveria.android.dragonfly.domain.entities.components.PlpComponent
import de.draveria.android.dragonfly.domain.entities.components.ProductCell

import kotlinx.serialization.Serializable

@Serializable
data class PlpResponse(
    val components: List<PlpComponent>,
    val pagination: Pagination,
    val tracking: Tracking,
) {

    /**
     * Only the first matching component counts, and later duplicates are ignored. This and the
     * next three properties return null when no component of the type is present.
     */
    val filters: Filters? get() = components.filterIsInstance<Filters>().firstOrNull()
    val pageTitle: String? get() = components.filterIsInstance<PageTitle>().firstOrNull()?.title
    val categories: List<Navigation.Item>? get() = components.filterIsInstance<Navigation>().firstOrNull()?.items
    val omnibusDirective: OmnibusDirective? get() = components.filterIsInstance<OmnibusDirective>().firstOrNull()
    /**
     * Keeps only product cells, CTA buttons and paragraphs, in their original order, so the title,
     * filters, navigation and omnibus directive are left out.
     */
    val listItems: List<PlpComponent>
        get() = components.filter {
            it is ProductCell ||
                    it is CtaButton ||
                    it is Paragraph
        }

    companion object {
        val example = PlpResponse(
            listOf(PageTitle.example, ProductCell.plpExample),
            Pagination.example,
            Tracking.example,
        )
    }
}
