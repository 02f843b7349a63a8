/*
 * Not matched by the reducer; reducing it still drops the one-shot error.
 */
package upcoming.campaigns

object DismissError: CampaignAction()
