package de.draveria.android.dragonfly.ui.pdp.view

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import de.draveria.android.dragonfly.domain.entities.common.Video
import de.draveria.android.dragonfly.domain.entities.common.VideoQuality
import de.draveria.bea.components.util.safeClickable

/**
 * Plays one looping video with no controls. A tap toggles play and pause, and the host's pause and
 * resume drive playback.
 */
@Composable
fun PdpVideoPlayer(
    modifier: Modifier = Modifier,
    video: Video,
    autoPlay: Boolean
) {
    val context = LocalContext.current
    val currentLifecycle = rememberUpdatedState(LocalLifecycleOwner.current)
    // `remember` is keyed on the video, so a later change of video builds a new player and source.
    val exoPlayer = remember(video) {
        val player = ExoPlayer.Builder(context)
            .build()
        val httpDataSourceFactory = DefaultDataSource.Factory(context)
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        val mediaItem = MediaItem.fromUri(video.url)
        val mediaSource: MediaSource = if (video.quality == VideoQuality.HLS) {
            // With chunkless preparation off, preparing loads media segments to read the format,
            // not just the playlist tags.
            HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(false).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
        player.setMediaSource(mediaSource)
        player.prepare()
        // 1 = Player.REPEAT_MODE_ONE
        player.setRepeatMode(1)
        player
    }
    // Keyed on the player and autoPlay, so a page that becomes current starts from the beginning
    // and one that stops being current pauses; other recompositions leave playback alone.
    LaunchedEffect(exoPlayer, autoPlay) {
        exoPlayer.seekTo(0)
        exoPlayer.setPlayWhenReady(autoPlay)
    }
    val boxModifier = modifier
        .safeClickable {
            if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
        }
        .fillMaxSize()
        .clipToBounds()
    // Zoom mode fills the frame by cropping, and clipToBounds keeps the overflow inside the box.
    AndroidView(
        factory = {
            val view = PlayerView(context)
            view.hideController()
            view.setUseController(false)
            // 4 = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            view.setResizeMode(4)
            view.setPlayer(exoPlayer)
            view.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
            view
        },
        update = { view ->
            view.setPlayer(exoPlayer)
        },
        modifier = boxModifier
    )
    // Keyed on the player, so each player is released when it is replaced or leaves composition,
    // matching its `remember` lifetime.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.stop()
            exoPlayer.release()
        }
    }
    // Re-registers when autoPlay or the player changes, so ON_RESUME sees the current flag.
    DisposableEffect(autoPlay, currentLifecycle, exoPlayer) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> exoPlayer.pause()
                Lifecycle.Event.ON_RESUME -> {
                    // Without autoPlay, a resume leaves the video paused even if the user had
                    // started it.
                    if (autoPlay) exoPlayer.play()
                }
                else -> {
                }
            }
        }
        // The observer is removed from the same lifecycle it was added to, even if the owner
        // changes later.
        val lifecycle = currentLifecycle.value.lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
