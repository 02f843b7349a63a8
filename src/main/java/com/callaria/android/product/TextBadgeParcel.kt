/*
 * Parcelable copy of a text badge that converts to and from the domain TextBadge field by field.
 */
package com.callaria.android.product

import android.os.Parcelable
import com.callaria.android.data.entity.Mappable
import com.callaria.android.domain.entity.TextBadge
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextBadgeParcel(
        private val text: String,
        private val color: String?,
        private val background: String?,
        private val badgeType: TextBadge.BadgeType?
) : Parcelable, Mappable<TextBadge> {

    /**
     * Passes fields positionally, so a reordered TextBadge constructor must be mirrored here and
     * in fromTextBadge.
     */
    override fun map() = TextBadge(text, color, background, badgeType)

    companion object {
        fun fromTextBadge(badge: TextBadge): TextBadgeParcel {
            return TextBadgeParcel(badge.text, badge.color, badge.background, badge.badgeType)
        }
    }
}
