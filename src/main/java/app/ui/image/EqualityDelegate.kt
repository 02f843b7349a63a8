package app.ui.image

/**
 * Hashing and equality used to compare image models.
 */
interface EqualityDelegate {
    /**
     * Must give equal hashes for models that keysEqual treats as equal.
     */
    fun hashKey(model: Any?): Int

    fun keysEqual(model: Any?, other: Any?): Boolean
}
