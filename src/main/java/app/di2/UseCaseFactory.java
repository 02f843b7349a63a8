package app.di2;

import checks.ViewModelKeys;
import forms.LoginForm;
import model.RepositoryModel;
import provider.ValueProvider;

public final class UseCaseFactory implements ValueProvider {
    /**
     * Passes loginForm straight to provideOkHttpClient; the result goes through
     * ViewModelKeys.checkNotNull.
     */
    public static RepositoryModel provideUseCase(NetworkModule networkModule, LoginForm loginForm) {
        return ViewModelKeys.checkNotNull(networkModule.provideOkHttpClient(loginForm));
    }
}
