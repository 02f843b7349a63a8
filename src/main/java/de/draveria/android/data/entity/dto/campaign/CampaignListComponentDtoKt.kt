@file:JvmName("CampaignListComponentDtoKt")

package de.draveria.android.data.entity.dto.campaign

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats today's date for a banner's {{DATE}} placeholder, as the Shop's header bar banner does.
 */
private val bannerDateFormatter by lazy { SimpleDateFormat("dd.MM.yyyy") }

internal fun String.formatBannerText(): String {
    var result = this
    // The placeholder is matched case-insensitively, and every occurrence gets the same current
    // date.
    if (result.contains("{{DATE}}", ignoreCase = true)) {
        val dateNow = bannerDateFormatter.format(Date())
        result = result.replace("{{DATE}}", dateNow, ignoreCase = true)
    }

    return result
}
