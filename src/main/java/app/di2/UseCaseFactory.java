package app.di2;

import dagger.internal.Preconditions;
import config.ConfigWrapper;
import okhttp3.OkHttpClient;

public final class UseCaseFactory {
    /**
     * Passes loginForm straight to provideOkHttpClient; the result goes through
     * Preconditions.checkNotNull.
     */
    public static OkHttpClient provideUseCase(NetworkModule networkModule, ConfigWrapper loginForm) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(loginForm));
    }
}
