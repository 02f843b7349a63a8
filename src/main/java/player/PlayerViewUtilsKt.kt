/*
 * Detaches this player from the old view, then attaches it to the new view.
 */
package player

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

fun Player.swapPlayerView(
    oldPlayerView: StyledPlayerView,
    newPlayerView: StyledPlayerView,
) {
    oldPlayerView.player = null
    newPlayerView.player = this
}
