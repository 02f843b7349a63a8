/*
 * Turns one look list entry into a catalog item of the kind the caller's LookListItemType asks
 * for. The href of the entry's self link becomes each item's path, so map checks that link first
 * and only then branches on the type, returning null when the link or any field that kind needs is
 * missing.
 */
package com.callaria.android.data.entity.dto

import app.catalog.LookBubble
import app.catalog.LookBubbleBase
import app.catalog.WelnoTec
import app.catalog.LookSliderItem
import com.callaria.android.domain.entity.LookListItemType

data class LookContentItemDto(
    val id: String? = null,
    val urlKey: String? = null,
    val ctaText: String? = null,
    val image: ImageDto? = null,
    val name: String? = null,
    val trackingName: String? = null,
    val isSelected: Boolean = false,
    val links: List<LinkDto>? = null,
    val pageTitle: String? = null,
    val pageDescription: String? = null
) {
    /**
     * The return inside let leaves map with the when result. firstOrNull looks only at the first
     * self link, so links [{rel: self, href: ""}, {rel: self, href: "/a"}] give null, because the
     * empty href is rejected before the second link is considered.
     */
    fun map(type: LookListItemType): LookBubbleBase? =
        // Items without a non-empty "self" link are not mapped
        links?.firstOrNull { it.rel == "self" }?.href?.takeIf { it.isNotEmpty() }?.let { path ->
            return when (type) {
                // Only id, urlKey and name are required here; pageTitle and pageDescription are
                // passed on even when null.
                LookListItemType.BUBBLES ->
                    id?.let { lookId ->
                        urlKey?.let { screenId ->
                            name?.let { lookName ->
                                LookBubble(
                                    lookId,
                                    screenId,
                                    lookName,
                                    path,
                                    isSelected,
                                    pageTitle,
                                    pageDescription
                                )
                            }
                        }
                    }

                LookListItemType.FILTER ->
                    id?.let { lookId ->
                        urlKey?.let { screenId ->
                            name?.let { lookName ->
                                val lookTrackingName = trackingName.orEmpty()
                                // trackingName is the only optional field in this branch, and a
                                // missing one becomes an empty string instead of dropping the
                                // item.
                                WelnoTec(lookId, screenId, lookName, lookTrackingName, path, isSelected)
                            }
                        }
                    }

                // Needs id, name, urlKey, ctaText and an image whose own map returns non-null;
                // LookSliderItem takes name before urlKey, unlike the other two branches.
                LookListItemType.SLIDER ->
                    id?.let { lookId ->
                        name?.let { lookName ->
                            urlKey?.let { screenId ->
                                ctaText?.let { cta ->
                                    image?.map()?.let { mappedImage ->
                                        LookSliderItem(lookId, lookName, screenId, cta, mappedImage, path)
                                    }
                                }
                            }
                        }
                    }

                else -> null
            }
        }
}
