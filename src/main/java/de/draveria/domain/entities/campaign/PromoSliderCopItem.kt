/*
 * A CopItem wrapping a promo slider's PromoSliderItem list under one id.
 */
package de.draveria.domain.entities.campaign

data class PromoSliderCopItem(override val id: String, val promoSliderItems: List<PromoSliderItem>) : CopItem(id)
