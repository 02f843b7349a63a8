/*
 * Action that carries an error message to show, which may be null.
 */
package de.draveria.domain.campaign

data class ShowError(val message: String?) : CampaignDetailsAction()
