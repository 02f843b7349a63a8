/*
 * Empty Throwable subtype with no message, so a campaign that has not started is recognised by its
 * type.
 */
package de.draveria.domain.campaign

class CampaignNotStartedException : Throwable()
