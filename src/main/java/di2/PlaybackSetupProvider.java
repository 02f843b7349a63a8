package di2;

import android.content.Context;

import injection.ValueProvider;
import playback.PlaybackSetup;
import provision.ProvisionChecks;

/**
 * Needs only a context; the factory's result is checked before it is handed out.
 */
public final class PlaybackSetupProvider implements ValueProvider<PlaybackSetup> {    public static PlaybackSetup providePlaybackSetup(Context context) {
    return ProvisionChecks.checkProvided(AppProviders.factory.providePlaybackSetup(context));
  }
}
