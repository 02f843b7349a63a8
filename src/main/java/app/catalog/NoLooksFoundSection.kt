package app.catalog

/**
 * The section form of NoLooksFound.
 */
data class NoLooksFoundSection(
    val productImage: NoLooksFound
) : LookSectionBase()
