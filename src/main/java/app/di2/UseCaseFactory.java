package app.di2;

import dagger.internal.Preconditions;
import forms.LoginForm;
import model.RepositoryModel;

public final class UseCaseFactory {
    /**
     * Passes loginForm straight to provideOkHttpClient; the result goes through
     * Preconditions.checkNotNull.
     */
    public static RepositoryModel provideUseCase(NetworkModule networkModule, LoginForm loginForm) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(loginForm));
    }
}
