/*
 * Carries a possibly null error that the state exposes for one update only.
 */
package campaign

data class ShowError(val error: Throwable?) : CampaignAction()
