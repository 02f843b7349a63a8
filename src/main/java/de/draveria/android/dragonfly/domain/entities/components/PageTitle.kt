/*
 * Serializable component tagged "page_title" that carries one title string and serves as both a
 * PlpComponent and a SearchMenuComponent.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("page_title")
data class PageTitle(
    val title: String,
) : PlpComponent, SearchMenuComponent {

    companion object {
        val example = PageTitle(
            "Kinderzimmerlampen",
        )
    }
}
