/*
 * Returns the Gson instance from NetworkModule.provideGson, throwing an exception if that method
 * returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class NetworkClientFactory {
    public static Gson provideNetworkClient(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideGson());
    }
}
