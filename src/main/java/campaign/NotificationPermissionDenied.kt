package campaign

/**
 * Written as missing (CampaignDetailsFragment dispatches it with the answer to the notification permission request
 * that showPushNotificationPermissionPrompt asked for). No reducer branch matches this, so only the per-action fields
 * reset; CampaignViewModel has counted the request already.
 */
object NotificationPermissionDenied : CampaignAction()
