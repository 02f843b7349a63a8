/*
 * Defines how search page content is turned into a list of content sections, given a listener for
 * the items.
 */
package search5

import app.catalog.SearchPageContent
import app.home.sections.ContentSection
import searchui.SearchItemListener

interface SearchItemFactory {
    fun buildSearchItems(
        content: SearchPageContent,
        searchItemListener: SearchItemListener
    ): List<ContentSection>
}
