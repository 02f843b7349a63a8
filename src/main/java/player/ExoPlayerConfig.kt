/*
 * Playback settings; the defaults play when ready, at zero volume, with repeatMode 0.
 */
package player

data class ExoPlayerConfig(
    val playWhenReady: Boolean = true,
    val volume: Float = 0f,
    val repeatMode: Int = 0
)
