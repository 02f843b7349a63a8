package app.di2;

import dagger.internal.Preconditions;
import config.ConfigWrapper;
import okhttp3.OkHttpClient;

public final class UseCaseFactory {
    /**
     * Passes configWrapper straight to provideOkHttpClient; the result goes through
     * Preconditions.checkNotNull.
     */
    public static OkHttpClient provideUseCase(NetworkModule networkModule, ConfigWrapper configWrapper) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(configWrapper));
    }
}
