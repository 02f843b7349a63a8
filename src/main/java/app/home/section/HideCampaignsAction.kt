/*
 * Stateless hide action; the reducer keeps content and only clears loading and errors.
 */
package app.home.section

object HideCampaignsAction : CurrentCampaignsAction()
