/*
 * Serializable directive component, tagged "omnibus_directive", that can appear as a homepage,
 * PlpComponent or wishlist component. It carries a type string and optional text. The two samples
 * differ only in the homepage text's leading asterisk.
 */
package de.draveria.android.dragonfly.domain.entities.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("omnibus_directive")
data class OmnibusDirective(
    val type: String,
    val content: String? = null,
) : HomepageComponent, PlpComponent, WishlistComponent {

    companion object {
        val exampleHomepage = OmnibusDirective(
            "omnibus_directive",
            "*The lowest price within the last 30 days before price reduction can be found on the product detail page",
        )
        val examplePlp = OmnibusDirective(
            "omnibus_directive",
            "The lowest price within the last 30 days before price reduction can be found on the product detail page",
        )
    }
}
