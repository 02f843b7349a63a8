/*
 * Dismissal action; the reducer keeps content and clears loading and errors.
 */
package app.home.section

data class DismissHeaderBarBanner(val bannerId: String, val bannerName: String?) : CurrentCampaignsAction()
