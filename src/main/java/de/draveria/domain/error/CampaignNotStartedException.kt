/*
 * Singleton ClubError whose message reports that the campaign has not started.
 */
package de.draveria.domain.error

object CampaignNotStartedException : ClubError("Campaign not started")
