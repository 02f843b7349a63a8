/*
 * Holds a glb string and an optional size; hasSize ignores length and treats a null size as false.
 */
package app.catalog

data class ArModel (
    val glb: String,
    val size: ArModelSize?
) {
    fun hasSize(): Boolean {
        return size?.let {
            size.width != null || size.height != null || size.depth != null
        } ?: false
    }
}
