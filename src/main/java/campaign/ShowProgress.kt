/*
 * Sets the sharing flag, which stays true until a RefreshRequested action.
 */
package campaign

object ShowProgress : CampaignAction()
