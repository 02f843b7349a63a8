/*
 * Stand-in for androidx.media3:media3-exoplayer-hls, which the registry here serves in no version:
 * only what the product video player calls. There is no HLS playlist
 * parser behind it, so a source made here fails to prepare with an IOException, which the player
 * reports as a playback error.
 */
package androidx.media3.exoplayer.hls;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;

public final class HlsMediaSource extends BaseMediaSource {

  public static final class Factory {
    public Factory(DataSource.Factory dataSourceFactory) {
    }

    public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
      return this;
    }

    public HlsMediaSource createMediaSource(MediaItem mediaItem) {
      return new HlsMediaSource(mediaItem);
    }
  }

  private final MediaItem mediaItem;

  private HlsMediaSource(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override
  protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {
    throw new IOException("HLS playback is not available");
  }

  @Override
  public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    throw new IllegalStateException("HLS playback is not available");
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
  }

  @Override
  protected void releaseSourceInternal() {
  }
}
