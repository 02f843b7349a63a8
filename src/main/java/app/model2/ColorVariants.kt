/*
 * Holds a variant list and an optional theme, which default to empty and null.
 */
package app.model2

import app.catalog.Theme

data class ColorVariants(val variants: List<PdpColorVariant> = emptyList(), val theme: Theme? = null)
