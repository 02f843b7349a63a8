/*
 * Sets the one-shot error for a single state and stops loading.
 */
package upcoming.campaigns

data class ShowError(val error: Throwable?): CampaignAction() {
}
