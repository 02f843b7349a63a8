/*
 * Carries bubbles as a start-screen section through LookSectionBase, which never reports itself
 * empty.
 */
package app.catalog

data class LookBubblesSection(
    val bubbles: List<LookBubble>,
) : LookSectionBase()
