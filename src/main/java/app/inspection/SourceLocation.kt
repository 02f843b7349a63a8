/*
 * Immutable record of a source position: line, offset, length, file and package hash.
 */
package app.inspection

data class SourceLocation(
    val lineNumber: Int,
    val offset: Int,
    val length: Int,
    val sourceFile: String?,
    val packageHash: Int
)
