/*
 * Closed action type that WelmeLinReducer matches on to produce each new state.
 */
package upcoming.campaigns

sealed class CampaignAction
