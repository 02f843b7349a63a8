/*
 * Describes one tab: its type, name, optional tracking id, links and image.
 */
package app.config

import de.draveria.shared.domain.config.club.entity.TabType

data class Tab(
    val type: TabType,
    val name: String,
    val trackingId: String? = null,
    val links: List<Link> = emptyList(),
    val image: String? = null,
)
