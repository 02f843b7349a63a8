/*
 * Lists the known component type strings and finds a type by exact string match; null or unknown
 * input gives null.
 */
package de.draveria.android.data.entity.dto.campaign

enum class UpcomingCampaignComponentType(val type: String) {

    TOP_PROMOTIONAL_BAR("top_promotional_bar");

    companion object {

        fun from(type: String?): UpcomingCampaignComponentType? {
            return UpcomingCampaignComponentType.values().find { it.type == type }
        }
    }
}
