@file:JvmName("CampaignListComponentDtoKt")

package de.draveria.android.data.entity.dto.campaign

import java.util.Date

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
