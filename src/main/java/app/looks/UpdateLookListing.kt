/*
 * An action carrying a fetched listing and its next URL, applied by the reducer across most state
 * fields.
 */
package app.looks

import app.catalog.LookListItem

data class UpdateLookListing(
    val listing: List<LookListItem>,
    val nextUrl: String
) : LookListAction()
