/*
 * Names the three states a search bar can be shown in.
 */
package de.draveria.bea.components.search

enum class SearchBarStyle {
    ENABLED,
    DISABLED,
    CLICKABLE
}
