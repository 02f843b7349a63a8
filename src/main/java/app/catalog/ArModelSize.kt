/*
 * Holds four optional dimension strings, and the Alt properties return width, height and depth
 * unchanged.
 */
package app.catalog

data class ArModelSize (
    val width: String?,
    val height: String?,
    val depth: String?,
    val length: String?,
) {
    val widthAlt: String?
        get() = width

    val heightAlt: String?
        get() = height

    val depthAlt: String?
        get() = depth
}
