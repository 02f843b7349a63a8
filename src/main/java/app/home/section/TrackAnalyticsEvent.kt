/*
 * An action of the current campaigns section carrying one string value.
 */
package app.home.section

data class TrackAnalyticsEvent(val value: String) : CurrentCampaignsAction()
