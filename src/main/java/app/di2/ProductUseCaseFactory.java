package app.di2;

import app.data.api.AuthorizationInterceptor;
import app.data.api.CountryParamInterceptor;
import dagger.internal.Preconditions;
import config.ConfigWrapper;
import app.network.interceptor2.NetworkErrorInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.CookieJar;
import appinfo.AppInfoInterceptor;

public final class ProductUseCaseFactory {
    /**
     * Forwards all six dependencies, in parameter order, to provideAuthenticatedOkHttpClient; the
     * result goes through Preconditions.checkNotNull before being returned, and this class keeps
     * no state.
     */
    public static OkHttpClient provideProductUseCase(NetworkModule networkModule, CountryParamInterceptor countryParamInterceptor, AuthorizationInterceptor authorizationInterceptor, NetworkErrorInterceptor networkErrorInterceptor, AppInfoInterceptor clientInterceptor, CookieJar cookieJar, ConfigWrapper configWrapper) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideAuthenticatedOkHttpClient(countryParamInterceptor, authorizationInterceptor, networkErrorInterceptor, clientInterceptor, cookieJar, configWrapper));
    }
}
