package di2;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Type comes from the player upstream package; the factory result is checked before return.
 */
public final class MediaSourceFactoryProvider {    public static com.google.android.exoplayer2.upstream.a_2.a_3 provideMediaSourceFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProviders.factory.provideMediaSourceFactory(context));
  }
}
