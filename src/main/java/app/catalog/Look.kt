/*
 * Describes one entry for look lists; like LookBubbles, it extends LookListItem.
 */
package app.catalog

import com.callaria.android.domain.entity.LookListItemType

data class Look(
    val type: LookListItemType,
    val title: String,
    val subtitle: String,
    val image: Image2,
    val selfLink: String,
    val ctaText: String,
    val trackingName: String,
    val room: Room?,
    val style: Room?,
    val slug: String
) : LookListItem()
