/*
 * Converts one look list entry from the service into a domain LookListItem, picking the output
 * class from the type string. Each branch reads only the fields its item needs, from content or
 * from this entry's own title, subtitle, button and trackingName. A branch returns null for the
 * whole entry as soon as a required value is missing. Child items are mapped with the parent's
 * item type, and children that map to null are dropped instead of failing the list.
 */
package com.callaria.android.data.entity.dto

import app.catalog.Look
import app.catalog.LookBubble
import app.catalog.LookBubbles
import app.catalog.LookFilters
import app.catalog.LookHeading
import app.catalog.LookListItem
import app.catalog.LookPromotion
import app.catalog.LookSliderItem
import app.catalog.LooksSlider
import app.catalog.NoLooksFound
import app.catalog.WelnoTec

import com.callaria.android.domain.entity.LookListItemType

data class LookListItemDto(
    val type: String,
    val content: LookListItemContentDto,
    val button: HomeItemButtonDto?,
    val title: String?,
    val trackingName: String?,
    val subtitle: String?
) {

    fun map(): LookListItem? {
        // An unrecognised type string makes the whole entry map to null.
        val lookListItemType = LookListItemType.fromTypeString(type) ?: return null
        val lookListItem: LookListItem? = when (lookListItemType) {
            LookListItemType.HEADING -> {
                val title = content.title ?: return null
                val subtitle = content.subtitle ?: return null
                LookHeading(
                    title,
                    subtitle
                )
            }
            LookListItemType.FILTER -> {
                // A null items list rejects the entry, but individual children that map to null
                // are only filtered out, so the resulting list can be shorter than items or even
                // empty.
                val lookBubbleBaseList = content.items?.mapNotNull {
                    it.map(lookListItemType)
                } ?: return null
                LookFilters(
                    lookBubbleBaseList as List<WelnoTec>
                )
            }
            LookListItemType.BUBBLES -> {
                val lookBubbleBaseList = content.items?.mapNotNull {
                    it.map(lookListItemType)
                } ?: return null
                LookBubbles(lookBubbleBaseList as List<LookBubble>)
            }
            LookListItemType.LOOKS_LANDSCAPE,
            LookListItemType.LOOKS_PORTRAIT -> {
                // An entry with no link whose rel is "self", or whose self link lacks an href,
                // yields null instead of a look.
                val link = content.links?.find { it.rel == REL_NAME_SELF } ?: return null
                val link2 = link.href ?: return null
                val title = content.title ?: return null
                val subtitle = content.subtitle ?: return null
                val image = content.image?.map() ?: return null
                val ctaText = content.ctaText ?: return null
                val trackingName = content.trackingName ?: return null
                // urlKey is checked inside the argument list, and that return exits map itself, so
                // a missing urlKey discards the look while a missing room or style does not.
                Look(
                    type = lookListItemType,
                    title = title,
                    subtitle = subtitle,
                    image = image,
                    selfLink = link2,
                    ctaText = ctaText,
                    trackingName = trackingName,
                    room = content.room?.map(),
                    style = content.style?.map(),
                    slug = content.urlKey ?: return null
                )
            }
            LookListItemType.SLIDER -> {
                // Here the title and button come from this entry rather than from content; the
                // local title shadows the property of the same name.
                val title = title ?: return null
                val list = content.items?.mapNotNull {
                    it.map(lookListItemType)
                } ?: return null
                val button = button?.map() ?: return null
                val sliderCtaItem = content.sliderCtaItem?.map() ?: return null
                LooksSlider(
                    title,
                    button,
                    list as List<LookSliderItem>,
                    sliderCtaItem
                )
            }
            LookListItemType.NO_LOOK_FOUND -> {
                val title = title ?: return null
                // trackingName is passed on even when null; only title, subtitle and the content
                // image are required.
                val trackingName2 = trackingName
                val subtitle = subtitle ?: return null
                val image2 = content.image?.map() ?: return null
                NoLooksFound(
                    trackingName2,
                    title,
                    subtitle,
                    image2
                )
            }
            LookListItemType.PROMOTION -> {
                // Promotions take their target from the link with rel "deeplink", not "self".
                val link = content.links?.find { it.rel == REL_NAME_DEEPLINK } ?: return null
                val link2 = link.href ?: return null
                val title = content.title ?: return null
                val category = content.category ?: return null
                val image = content.image?.map() ?: return null
                val ctaText2 = content.ctaText ?: return null
                // A missing background colour does not drop the promotion; it becomes an empty
                // string.
                val backgroundColor = content.backgroundColor.orEmpty()
                LookPromotion(
                    category,
                    title,
                    ctaText2,
                    backgroundColor,
                    image,
                    link2
                )
            }
            else -> null
        }
        return lookListItem
    }

    companion object {
        private const val REL_NAME_SELF = "self"
        private const val REL_NAME_DEEPLINK = "deeplink"
    }

}
