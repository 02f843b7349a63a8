/*
 * Keeps one ExoPlayer per VimeoVideo, together with the view, ready listener and controls listener
 * stored for it in four maps keyed by that video. initializePlayer builds and prepares a player on
 * first use, or moves an existing one onto the new view. playVideo, addVideo, prepareVideo and
 * toggleVolume then act on the stored player. A single lifecycle observer pauses, resumes and
 * finally releases everything, skipping the video recorded by openFullScreen until
 * moveToFullScreen clears it. Player events become status and mute callbacks and analytics calls.
 */
package player

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.EventLogger
import de.draveria.android.campaign.VimeoVideoParcel
import de.draveria.android.exoplayer.FullScreenPlayerActivity
import de.draveria.domain.entities.campaign.VimeoVideo
import de.draveria.domain.entities.campaign.VimeoVideoSource
import app.tracking.AnalyticsTracker
import util.fillIntentExtras
import timber.log.Timber

internal class VimeoPlayerManager(
    private val context: Context,
    private val dataSourceFactory: DataSource.Factory,
    private val renderersFactory: RenderersFactory,
    private val analytics: AnalyticsTracker,
) : VimeoPlayerInitializer, VimeoPlayerHost {

    /**
     * Registered on the first lifecycle owner only, and reset on ON_DESTROY so that the next
     * initializePlayer registers again.
     */
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Video handed to the full-screen activity; the pause handlers skip it, so it keeps playing
     * while this owner is paused.
     */
    private var fullScreenVideo: VimeoVideo? = null
    /**
     * All four maps share the same VimeoVideo keys; release and setSources remove entries from
     * them together.
     */
    private val players = HashMap<VimeoVideo, ExoPlayer>()
    private val playerViews = HashMap<VimeoVideo, StyledPlayerView>()
    private val readyListeners = HashMap<VimeoVideo, PlayerReadyListener>()
    private val controlsListeners = HashMap<VimeoVideo, VimeoVideoPlayer.Listener>()

    override fun initializePlayer(
        playerView: StyledPlayerView,
        vimeoVideo: VimeoVideo,
        lifecycleOwner: LifecycleOwner,
        playerConfig: ExoPlayerConfig,
        controlsListener: VimeoVideoPlayer.Listener?,
    ) {
        observeLifecycle(lifecycleOwner = lifecycleOwner)
        val player = players[vimeoVideo]
        val vimeoPlayerView = playerViews[vimeoVideo]
        // A new player is built only when none is stored for this video; otherwise the existing
        // one keeps its position and state.
        if (player == null) {
            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
            // Buffers at least 5 s and at most 50 s of media, starts playback after 2.5 s and
            // resumes after a rebuffer once 5 s are loaded.
            val loadControl = DefaultLoadControl.Builder()
                .setPrioritizeTimeOverSizeThresholds(false)
                .setBufferDurationsMs(5000, 50000, 2500, 5000)
                .build()
            // Each video gets its own player, sharing the injected renderers factory but with a
            // fresh bandwidth meter and load control.
            val newPlayer = ExoPlayer.Builder(context)
                .setRenderersFactory(renderersFactory)
                .setBandwidthMeter(bandwidthMeter)
                .setLoadControl(loadControl)
                .build()

            // Added before prepare(), so no state change of this player is missed by the flags and
            // status logic.
            addPlayerListener(newPlayer, vimeoVideo)

            newPlayer.setVolume(playerConfig.volume)
            newPlayer.setRepeatMode(playerConfig.repeatMode)
            newPlayer.setPlayWhenReady(playerConfig.playWhenReady)
            newPlayer.addAnalyticsListener(EventLogger())

            // The built-in controls are off, because status goes to the controls listener instead;
            // keeping content holds the last frame when the player is reset.
            playerView.setUseController(false)
            playerView.setKeepContentOnPlayerReset(true)
            playerView.player = newPlayer

            val mediaItem = MediaItem.Builder()
                .setUri(vimeoVideo.videoMediaItem.linkSecure)
                .build()
            // Only a quality string exactly equal to SOURCE_HLS selects an HLS source, with
            // chunkless preparation off; any other value plays as a progressive source.
            val mediaSource = when (vimeoVideo.videoMediaItem.quality) {
                SOURCE_HLS -> HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(false).createMediaSource(mediaItem)
                else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
            newPlayer.setMediaSource(mediaSource)
            newPlayer.prepare()
            players[vimeoVideo] = newPlayer
        } else {
            // Moves the player off the previously stored view; when no view is stored, the new
            // view is not given the player here.
            vimeoPlayerView?.let { player.swapPlayerView(it, playerView) }
        }
        // A null controlsListener keeps any listener stored by an earlier call.
        controlsListener?.let { controlsListeners[vimeoVideo] = controlsListener }
        updateMuteControls(vimeoVideo)
        // Stored last, so the swap above still sees the previous view.
        playerViews[vimeoVideo] = playerView
    }

    /**
     * Runs action once the player reaches state 3. A ready listener from an earlier call is
     * removed first; if that listener already saw state 3, action runs at once and no new listener
     * is added. Otherwise the new listener stays attached and runs action on each later change
     * into state 3. Nothing happens when no player exists for the video.
     */
    override fun playVideo(vimeoVideo: VimeoVideo, action: () -> Unit) {
        val player = players[vimeoVideo]
        player?.let {
            readyListeners[vimeoVideo]?.let {
                player.removeListener(it)
                if (it.isReady) {
                    action.invoke()
                    return
                }
            }
            val listener = PlayerReadyListener(action)
            readyListeners[vimeoVideo] = listener
            player.addListener(listener)
        }
    }

    override fun getPlayer(vimeoVideo: VimeoVideo): ExoPlayer? = players[vimeoVideo]

    /**
     * Stops, empties and releases every player, then clears all maps so that later calls find no
     * player; lifecycleObserver is left as it is.
     */
    override fun release() {
        players.values.onEach { player ->
            player.stop()
            player.clearMediaItems()
            player.release()
        }
        players.clear()
        playerViews.clear()
        readyListeners.clear()
        controlsListeners.clear()
        fullScreenVideo = null
    }

    /**
     * fullScreenVideo is recorded before startActivity because the new activity pauses this owner,
     * and the ON_PAUSE and ON_STOP handlers skip that video.
     */
    override fun openFullScreen(context: Context, vimeoVideo: VimeoVideo) {
        fullScreenVideo = vimeoVideo
        trackFullScreenOpen(vimeoVideo)
        val pairs = arrayOf<Pair<String, Any?>>("VIMEO_VIDEO_PARCEL" to VimeoVideoParcel.fromVideo(vimeoVideo))
        val intent = Intent(context, FullScreenPlayerActivity::class.java)
        fillIntentExtras(intent, pairs)
        context.startActivity(intent)
    }

    /**
     * Restarts or resumes playback: an ended player (state 4) is rewound to 0, prepare() makes an
     * idle player load again, then play() runs. Collage videos get no Loading status from here.
     */
    override fun addVideo(vimeoVideo: VimeoVideo) {
        val player = players[vimeoVideo]
        player?.let {
            if (player.playbackState == 4) {
                player.seekTo(0)
            }
            player.prepare()
            player.play()
            if (vimeoVideo.source != VimeoVideoSource.CI_VIDEO_COLLAGE) {
                setControlsState(vimeoVideo, VimeoVideoPlayer.PlayerStatus.Loading)
            }
        }
    }

    /**
     * Pauses, without releasing, every player whose video has this source.
     */
    override fun setSource(videoSource: VimeoVideoSource) {
        players.filterKeys { videoSource == it.source }.forEach { (_, player) -> player.pause() }
    }

    /**
     * filterKeys builds a copy, so removing from players inside forEach does not disturb the loop.
     * Each matching player is stopped and released, and its entries leave all four maps.
     */
    override fun setSources(vararg videoSources: VimeoVideoSource) {
        players.filterKeys { it.source in videoSources }
            .forEach { (vimeoVideo, player) ->
                player.stop()
                player.clearMediaItems()
                player.release()
                players.remove(vimeoVideo)
                playerViews.remove(vimeoVideo)
                readyListeners.remove(vimeoVideo)
                controlsListeners.remove(vimeoVideo)
            }
    }

    /**
     * Only pauses an existing player; it neither prepares nor seeks.
     */
    override fun prepareVideo(vimeoVideo: VimeoVideo) {
        players[vimeoVideo]?.pause()
    }

    /**
     * Moves rendering from the stored view to the full-screen view and leaves the player paused.
     * Clearing fullScreenVideo lets later lifecycle pauses include this player again.
     */
    override fun moveToFullScreen(fullScreenPlayerView: StyledPlayerView, vimeoVideo: VimeoVideo) {
        players[vimeoVideo]?.let { player ->
            val vimeoPlayerView = playerViews[vimeoVideo]
            fullScreenVideo = null
            StyledPlayerView.switchTargetView(player, vimeoPlayerView, fullScreenPlayerView)
            vimeoPlayerView?.setUseController(false)
            player.pause()
        }
    }

    /**
     * playWhenReady is set first, so playback continues once the stored view gets the player back.
     */
    override fun returnFromFullScreen(fullScreenPlayerView: StyledPlayerView, vimeoVideo: VimeoVideo) {
        players[vimeoVideo]?.let { player ->
            player.playWhenReady = true
            StyledPlayerView.switchTargetView(player, fullScreenPlayerView, playerViews[vimeoVideo])
        }
    }

    /**
     * mute true, or null while volume is non-zero, gives 0; mute false, or null while volume is 0,
     * gives 1. Example: mute null at volume 0.5 mutes, and a second call restores 1. Mute controls
     * are updated even when no player exists.
     */
    override fun toggleVolume(vimeoVideo: VimeoVideo, mute: Boolean?) {
        players[vimeoVideo]?.let { player ->
            val isMute = if (mute == true || mute != false && player.volume != 0f) {
                0f
            } else 1f
            player.volume = isMute
        }
        updateMuteControls(vimeoVideo)
    }

    /**
     * Registers at most one observer, on the owner of the first call; owners passed later are
     * ignored until ON_DESTROY resets it.
     */
    private fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        if (lifecycleObserver == null) {
            lifecycleObserver = LifecycleEventObserver { _, event: Lifecycle.Event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE,
                    Lifecycle.Event.ON_STOP -> {
                        // Views and then players are paused, and both steps skip fullScreenVideo.
                        pauseOtherViews()
                        pauseAllPlayers()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // Views resume first; then each status is recomputed from that player's
                        // own state.
                        resumeViews()
                        updateAllControlsState()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // After release the observer reference is cleared, so the next
                        // initializePlayer registers on its owner.
                        release()
                        lifecycleObserver = null
                    }
                    else -> {
                        // NOP
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver!!)
        }
    }

    private fun resumeViews() {
        playerViews.forEach {
            it.value.onResume()
            // Collage videos that are still attached are restarted through addVideo; other views
            // only get onResume().
            if (it.key.source == VimeoVideoSource.CI_VIDEO_COLLAGE && it.value.isAttachedToWindow) {
                addVideo(it.key)
            }
        }
    }

    /**
     * Links one player's events to its controls listener and to analytics; each anonymous listener
     * keeps its own sawReady and notified flags.
     */
    private fun addPlayerListener(player: ExoPlayer, vimeoVideo: VimeoVideo) {
        player.addListener(object : Player.Listener {

            private var notified = false
            private var sawReady = false

            // Any start or stop of playback recomputes status from the full player state.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updateControlsState(vimeoVideo)
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Timber.e(
                    error,
                    "Players count: ${players.size}, Current VimeoVideo: $vimeoVideo"
                )
                // Unless isPlaying is true, an error moves the controls out of Loading.
                if (!player.isPlaying) {
                    setControlsState(vimeoVideo, VimeoVideoPlayer.PlayerStatus.Ready)
                }
            }

            // Tracks playback once, on the second matching event
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                // The first matching event only sets sawReady; the second tracks. After that,
                // notified blocks repeats, although onPlaybackStateChanged() still tracks on state 4 without checking
                // it.
                if (events.contains(1) &&
                    player.repeatMode == 2 &&
                    !notified
                ) {
                    if (sawReady) {
                        trackPlaybackStart(vimeoVideo)
                        notified = true
                    } else {
                        sawReady = true
                    }
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // State 1 is reported as Error.
                    1 -> setControlsState(vimeoVideo, VimeoVideoPlayer.PlayerStatus.Error)
                    2,
                    3 -> {
                        // States 2 and 3 show Loading only when playWhenReady is true; otherwise the status
                        // is left unchanged.
                        if (player.playWhenReady) {
                            setControlsState(vimeoVideo, VimeoVideoPlayer.PlayerStatus.Loading)
                        }
                    }
                    // State 4 sets Ready and tracks playback each time it is reached.
                    4 -> {
                        setControlsState(vimeoVideo, VimeoVideoPlayer.PlayerStatus.Ready)
                        trackPlaybackStart(vimeoVideo)
                    }
                }
            }
        })
    }

    private fun updateAllControlsState() {
        players.keys.forEach { vimeoVideo -> updateControlsState(vimeoVideo) }
    }

    /**
     * Example: a paused player in state 3 with playWhenReady false gives Error; after play() sets
     * playWhenReady true, it gives Loading.
     */
    private fun updateControlsState(vimeoVideo: VimeoVideo) {
        players[vimeoVideo]?.let { player ->
            val status = when {
                // State 4 is checked first, so it wins over isPlaying and playWhenReady.
                player.playbackState == 4 -> VimeoVideoPlayer.PlayerStatus.Ready
                player.isPlaying || player.playWhenReady -> VimeoVideoPlayer.PlayerStatus.Loading
                else -> VimeoVideoPlayer.PlayerStatus.Error
            }
            setControlsState(vimeoVideo, status)
        }
    }

    /**
     * Does nothing for videos without a controls listener.
     */
    private fun setControlsState(vimeoVideo: VimeoVideo, newState: VimeoVideoPlayer.PlayerStatus) {
        controlsListeners[vimeoVideo]?.onStatusChanged(newState)
    }

    private fun updateMuteControls(vimeoVideo: VimeoVideo) {
        controlsListeners[vimeoVideo]?.let {
            // A missing player counts as muted. Example: volume 0.5 sends onMuteChanged(true).
            val isMute = (players[vimeoVideo]?.volume ?: 0f) == 0f
            it.onMuteChanged(!isMute)
        }
    }

    /**
     * Only three sources are tracked here; every other source, CI_VIDEO_COLLAGE included, sends
     * nothing.
     */
    private fun trackFullScreenOpen(vimeoVideo: VimeoVideo) {
        when (vimeoVideo.source) {
            VimeoVideoSource.MOOD -> analytics.trackDrag()
            VimeoVideoSource.RICH_CONTENT -> analytics.trackCampaignClose()
            VimeoVideoSource.CI_VIMEO_VIDEO -> analytics.trackMenuOpened()
            else -> Unit
        }
    }

    /**
     * Unlike trackFullScreenOpen, this also tracks CI_VIDEO_COLLAGE.
     */
    private fun trackPlaybackStart(vimeoVideo: VimeoVideo) {
        when (vimeoVideo.source) {
            VimeoVideoSource.MOOD -> analytics.trackSessionStart()
            VimeoVideoSource.RICH_CONTENT -> analytics.trackScroll()
            VimeoVideoSource.CI_VIMEO_VIDEO -> analytics.trackEventClose()
            VimeoVideoSource.CI_VIDEO_COLLAGE -> analytics.trackZoom()
            else -> Unit
        }
    }

    /**
     * fullScreenVideo is excluded, so the video shown full screen keeps rendering while this owner
     * is paused.
     */
    private fun pauseOtherViews() {
        playerViews.filterKeys { it != fullScreenVideo }
            .values.onEach { it.onPause() }
    }

    private fun pauseAllPlayers() {
        players.filterKeys { it != fullScreenVideo }
            .values.onEach { it.pause() }
    }

    companion object {
        /**
         * Compared with videoMediaItem.quality to choose the HLS media source.
         */
        private const val SOURCE_HLS = "hls"
    }
}
