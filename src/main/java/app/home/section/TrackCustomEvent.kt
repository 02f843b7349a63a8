/*
 * Another current campaigns action carrying one string value, a type apart from
 * TrackAnalyticsEvent.
 */
package app.home.section

data class TrackCustomEvent(val value: String) : CurrentCampaignsAction()
