/*
 * Placeholder grid content carrying only an index, used by empty grid items.
 */
package de.draveria.domain.entities.campaign

data class DummyGridContent(val index: Int) : GridContent
