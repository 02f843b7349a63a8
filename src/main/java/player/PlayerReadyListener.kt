package player

import com.google.android.exoplayer2.n0_2

internal class PlayerReadyListener(private val listenerAction: () -> Unit) : n0_2.d_2 {

    var isReady = false
        private set

    override fun v(playbackState: Int) {
        // The action runs on every report of state 3, not only the first.
        if (playbackState == 3) {
            isReady = true
            listenerAction()
        }
    }
}
