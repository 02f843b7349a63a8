package app.di2;

import app.data.api.ApiClient;
import dagger.internal.Preconditions;
import app.reset.Resettable;

public final class RequestHandlerFactory {
    /**
     * Passes apiClient straight to provideApiClient; the result goes through
     * Preconditions.checkNotNull.
     */
    public static Resettable provideRequestHandler(NetworkModule networkModule, ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideApiClient(apiClient));
    }
}
