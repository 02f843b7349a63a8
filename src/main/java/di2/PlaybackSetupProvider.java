/*
 * Supplies the PlaybackSetup from AppProviders.factory.providePlaybackSetup for the context; a
 * null result throws NullPointerException.
 */
package di2;

import android.content.Context;

import playback.PlaybackSetup;
import dagger.internal.Preconditions;

public final class PlaybackSetupProvider {    public static PlaybackSetup providePlaybackSetup(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProviders.factory.providePlaybackSetup(context));
  }
}
