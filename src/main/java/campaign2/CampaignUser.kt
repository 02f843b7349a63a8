/*
 * Immutable holder of user id, campaign slug and country, with a labelled toString.
 */
package campaign2

class CampaignUser(val userId: String, val campaignSlug: String, val country: String) {
    override fun toString(): String = "country:$country, user:$userId, slug:$campaignSlug)"
}
