/*
 * Maps a header banner payload to the shared banner model and requires only an id. Mobile text
 * goes through date substitution, with null treated as empty, and a missing dismissible flag means
 * the banner is not dismissible.
 */
package com.callaria.android.data.entity.dto

import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import com.callaria.android.data.entity.Mappable
import java.text.SimpleDateFormat
import java.util.Date

data class HeaderBarBannerDto(
    val id: String?,
    val name: String?,
    val mobileText: String?,
    val backgroundColor: String?,
    val fontColor: String?,
    val link: String?,
    val dismissible: Boolean?,
) : Mappable<HeaderBarBanner?> {
    companion object {
        const val DATE_PLACEHOLDER = "{{DATE}}"
        /**
         * Created on first use and shared by all instances; the pattern gives day.month.four-digit
         * year in the default locale and time zone.
         */
        private val bannerDateFormatter by lazy { SimpleDateFormat("dd.MM.yyyy") }
    }

    private fun formatBannerText(text: String): String {
        // The placeholder is matched ignoring case, so {{date}} is replaced too, and every
        // occurrence gets the current date.
        if (text.contains(DATE_PLACEHOLDER, true)) {
            val today = bannerDateFormatter.format(Date())
            return text.replace(DATE_PLACEHOLDER, today, true)
        }
        return text
    }

    override fun map(): HeaderBarBanner? {
        val idNotNull = id ?: return null
        return HeaderBarBanner(
            id = idNotNull,
            name = name,
            mobileText = formatBannerText(mobileText ?: ""),
            backgroundColor = backgroundColor,
            fontColor = fontColor,
            link = link,
            dismissible = dismissible ?: false,
        )
    }
}
