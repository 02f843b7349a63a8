package app.startmessage2

/**
 * A [AppStartSection] that is always empty.
 *
 * The [index] is used to generate the identifier for this section.
 */
data class DynamicEmptySection(
    val index: Int
) : AppStartSection("id $index") {

    /**
     * Always empty. The id comes from index, so index 3 gives "id 3".
     */
    override fun isEmpty(): Boolean = true
}
