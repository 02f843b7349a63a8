/*
 * Carries a possibly null pagination error that lasts for a single state update.
 */
package campaign

data class ShowPaginationError(val error: Throwable?) : CampaignAction()
