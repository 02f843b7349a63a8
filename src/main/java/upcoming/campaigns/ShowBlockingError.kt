/*
 * Sets the blocking error and stops loading; a later fetch or update clears it.
 */
package upcoming.campaigns

data class ShowBlockingError(val error: Throwable?): CampaignAction()
