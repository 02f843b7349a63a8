/*
 * Names three dot kinds, in ordinal order Small, Unselected, Selected.
 */
package de.draveria.android.dragonfly.ui.pdp.view

internal enum class DotType {
    Small,
    Unselected,
    Selected
}
