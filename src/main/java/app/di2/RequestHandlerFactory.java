package app.di2;

import app.data.api.ApiClient;
import checks.ViewModelKeys;
import provider.ValueProvider;
import app.reset.Resettable;

public final class RequestHandlerFactory implements ValueProvider {
    /**
     * Passes apiClient straight to provideApiClient; the result goes through
     * ViewModelKeys.checkNotNull.
     */
    public static Resettable provideRequestHandler(NetworkModule networkModule, ApiClient apiClient) {
        return ViewModelKeys.checkNotNull(networkModule.provideApiClient(apiClient));
    }
}
