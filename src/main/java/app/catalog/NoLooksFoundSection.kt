package app.catalog

/**
 * The section form of NoLooksFound.
 */
data class NoLooksFoundSection(
    val noLooksFound: NoLooksFound
) : LookSectionBase()
