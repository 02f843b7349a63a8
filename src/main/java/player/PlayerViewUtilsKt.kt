package player

import com.google.android.exoplayer2.n0_2
import com.google.android.exoplayer2.ui.StyledPlayerView

fun n0_2.swapPlayerView(
    oldPlayerView: StyledPlayerView,
    newPlayerView: StyledPlayerView,
) {
    // The old view is detached first, so only one view holds this player.
    oldPlayerView.player = null
    newPlayerView.player = this
}
