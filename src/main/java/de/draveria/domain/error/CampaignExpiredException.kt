/*
 * Singleton ClubError whose message reports that the campaign has expired.
 */
package de.draveria.domain.error

object CampaignExpiredException : ClubError("Campaign expired")
