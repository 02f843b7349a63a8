package de.draveria.android.exoplayer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ui.StyledPlayerView
import dagger.android.AndroidInjection
import de.draveria.android.campaign.VimeoVideoParcel
import player.VimeoPlayerHost
import javax.inject.Inject

/**
 * Shows the video of the VIMEO_VIDEO_PARCEL extra full-screen: the host's player moves to this
 * screen's view and back to its own view when the screen closes.
 */
class FullScreenPlayerActivity : AppCompatActivity() {

    @Inject
    lateinit var playerHost: VimeoPlayerHost

    private lateinit var playerView: StyledPlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        playerView = StyledPlayerView(this)
        setContentView(playerView)
        playerHost.moveToFullScreen(playerView, video())
    }

    override fun finish() {
        playerHost.returnFromFullScreen(playerView, video())
        super.finish()
    }

    private fun video() = intent.getParcelableExtra<VimeoVideoParcel>(VIMEO_VIDEO_PARCEL)!!.toVideo()

    companion object {
        const val VIMEO_VIDEO_PARCEL = "VIMEO_VIDEO_PARCEL"
    }
}
