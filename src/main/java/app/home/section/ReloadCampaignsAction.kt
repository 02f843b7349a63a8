/*
 * Singleton reload; unlike GetCurrentCampaigns, the reducer does not set loading for it.
 */
package app.home.section

object ReloadCampaignsAction : CurrentCampaignsAction()
