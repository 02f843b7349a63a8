package de.draveria.domain.entities.configuration

enum class TabType(val value: String) {
    COP("currentCampaigns"), //Current Campaigns
    CUP("welmeLin"), //Upcoming Campaigns
    INVITE_FRIEND("invitation"), //Invite a Friend
    DRAVERIA_COLLECTION("draveriaCollection"), //Draveria Collection
    DRAVERIA_NOW("callaRia"), //Draveria Now
    OVERLAY("overlay");

    companion object {
        /**
         * Matches value exactly and case-sensitively, and returns null instead of throwing for
         * null or unknown strings.
         */
        fun from(value: String?): TabType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
