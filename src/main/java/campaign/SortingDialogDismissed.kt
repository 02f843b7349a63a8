/*
 * Stateless singleton action sent when the sorting dialog is dismissed.
 */
package campaign

object SortingDialogDismissed : CampaignAction()
