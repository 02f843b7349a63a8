package app.di2;

import app.data.api.AuthorizationInterceptor;
import app.data.api.CountryParamInterceptor;
import dagger.internal.Preconditions;
import forms.LoginForm;
import app.network.interceptor2.NetworkErrorInterceptor;
import model.RepositoryModel;
import model.SessionModel;
import network.ClientInterceptor;

public final class ProductUseCaseFactory {
    /**
     * Forwards all six dependencies, in parameter order, to provideAuthenticatedOkHttpClient; the
     * result goes through Preconditions.checkNotNull before being returned, and this class keeps
     * no state.
     */
    public static RepositoryModel provideProductUseCase(NetworkModule networkModule, CountryParamInterceptor countryParamInterceptor, AuthorizationInterceptor authorizationInterceptor, NetworkErrorInterceptor networkErrorInterceptor, ClientInterceptor clientInterceptor, SessionModel sessionModel, LoginForm loginForm) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideAuthenticatedOkHttpClient(countryParamInterceptor, authorizationInterceptor, networkErrorInterceptor, clientInterceptor, sessionModel, loginForm));
    }
}
