/*
 * Bundles feature settings with a tab list that defaults to empty.
 */
package app.config

data class Configuration(
    val features: Features = Features(),
    val tabs: List<Tab> = emptyList(),
)
