/*
 * Holds a title and subtitle as a section under LookSectionBase.
 */
package app.catalog

data class LookHeadingSection(
    val title: String,
    val subtitle: String
) : LookSectionBase()
