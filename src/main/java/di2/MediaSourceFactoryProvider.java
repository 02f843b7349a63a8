package di2;

import android.content.Context;

import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Type comes from the player upstream package; the factory result is checked before return.
 */
public final class MediaSourceFactoryProvider implements ValueProvider<com.google.android.exoplayer2.upstream.a_2.a_3> {    public static com.google.android.exoplayer2.upstream.a_2.a_3 provideMediaSourceFactory(Context context) {
    return ProvisionChecks.checkProvided(AppProviders.factory.provideMediaSourceFactory(context));
  }
}
