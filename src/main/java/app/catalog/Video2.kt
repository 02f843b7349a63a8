/*
 * Pairs a video link with an integer position, and no range is enforced here.
 */
package app.catalog

data class Video2(
    val link: String,
    val position: Int
)
