/*
 * Action that sets navigateToPdp to true, but only while that field is still null.
 */
package campaign

object InitialLoad : CampaignAction()
