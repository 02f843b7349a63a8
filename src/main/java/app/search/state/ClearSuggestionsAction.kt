/*
 * Action that makes the reducer replace the suggestions with an empty list.
 */
package app.search.state

object ClearSuggestionsAction : SearchAction()
