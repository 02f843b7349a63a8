/*
 * Sealed base type for the actions that CampaignReducer folds into state.
 */
package campaign

sealed class CampaignAction {

}
