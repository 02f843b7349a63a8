/*
 * Sets the state's error for one reduce; any following action resets it.
 */
package app.home.section

data class ShowError(
    val error: Throwable?
) : CurrentCampaignsAction()
