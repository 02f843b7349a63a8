/*
 * Becomes blockingError for exactly one reduce; the next action clears it again.
 */
package app.home.section

data class ShowBlockingError(
    val error: Throwable?
) : CurrentCampaignsAction()
