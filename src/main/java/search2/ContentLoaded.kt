package search2

import app.catalog.SearchPageContent

/**
 * The search page's content; the reducer shows it.
 */
data class ContentLoaded(val content: SearchPageContent) : SearchAction()
