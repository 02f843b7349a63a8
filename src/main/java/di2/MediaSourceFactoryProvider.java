/*
 * Supplies an ExoPlayer DataSource.Factory from AppProviders.Companion.createMediaCacheFactory for
 * the context; a null result throws NullPointerException.
 */
package di2;

import android.content.Context;

import dagger.internal.Preconditions;

public final class MediaSourceFactoryProvider {    public static com.google.android.exoplayer2.upstream.DataSource.Factory provideMediaSourceFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(AppProviders.Companion.createMediaCacheFactory(context));
  }
}
