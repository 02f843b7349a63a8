/*
 * Sealed base type for vector nodes, and DrawablePath extends it.
 */
package graphics.vector

sealed class PathNode
