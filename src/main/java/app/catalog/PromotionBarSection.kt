/*
 * App start section wrapping a promotion bar; it never reports itself empty.
 */
package app.catalog

import app.startmessage2.AppStartSection

data class PromotionBarSection(
    override val id: String,
    val promotionBar: PromotionBar
) : AppStartSection(id) {

    override fun isEmpty(): Boolean = false
}
