/*
 * Root of the closed set of actions the campaigns reducer handles.
 */
package app.home.section

sealed class CurrentCampaignsAction
