package app.di2;

import app.data.api.AuthorizationInterceptor;
import app.data.api.CountryParamInterceptor;
import checks.ViewModelKeys;
import forms.LoginForm;
import app.network.interceptor2.NetworkErrorInterceptor;
import model.RepositoryModel;
import model.SessionModel;
import network.ClientInterceptor;
import provider.ValueProvider;

public final class ProductUseCaseFactory implements ValueProvider {
    /**
     * Forwards all six dependencies, in parameter order, to provideAuthenticatedOkHttpClient; the
     * result goes through ViewModelKeys.checkNotNull before being returned, and this class keeps
     * no state.
     */
    public static RepositoryModel provideProductUseCase(NetworkModule networkModule, CountryParamInterceptor countryParamInterceptor, AuthorizationInterceptor authorizationInterceptor, NetworkErrorInterceptor networkErrorInterceptor, ClientInterceptor clientInterceptor, SessionModel sessionModel, LoginForm loginForm) {
        return ViewModelKeys.checkNotNull(networkModule.provideAuthenticatedOkHttpClient(countryParamInterceptor, authorizationInterceptor, networkErrorInterceptor, clientInterceptor, sessionModel, loginForm));
    }
}
