/*
 * Empty Throwable subtype with no message, so an expired campaign is recognised by its type.
 */
package de.draveria.domain.campaign

class CampaignExpiredException: Throwable()
