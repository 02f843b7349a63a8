/*
 * Assembles a Retrofit instance through NetworkModule.provideRetrofit from the OkHttp client, the
 * Gson parser, the shop URL provider and the call adapter factory, passed in that order; a null
 * result makes checkNotNullFromProvides throw.
 */
package app.di2;

import dagger.internal.Preconditions;
import calladapter.CallAdapterFactory;
import retrofit2.Retrofit;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import urls.ShopUrlProvider;

public final class SessionManagerFactory {
    public static Retrofit provideSessionManager(NetworkModule networkModule, OkHttpClient okHttpClient, Gson jsonParser, ShopUrlProvider shopUrlProvider, CallAdapterFactory callAdapterFactory) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideRetrofit(okHttpClient, jsonParser, shopUrlProvider, callAdapterFactory));
    }
}
