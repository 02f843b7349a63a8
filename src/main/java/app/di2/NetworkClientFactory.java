package app.di2;

import checks.ViewModelKeys;
import json.JsonParser;
import provider.ValueProvider;

public final class NetworkClientFactory implements ValueProvider {
    /**
     * Stateless static delegate; the caller supplies the NetworkModule instance whose provideGson
     * is used.
     */
    public static JsonParser provideNetworkClient(NetworkModule networkModule) {
        return ViewModelKeys.checkNotNull(networkModule.provideGson());
    }
}
