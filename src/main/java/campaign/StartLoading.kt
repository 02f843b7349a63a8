/*
 * Sets showPushNotificationPermissionPrompt true for only the update it triggers.
 */
package campaign

object StartLoading : CampaignAction()
