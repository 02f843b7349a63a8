package app.di2;

import dagger.internal.Preconditions;
import config.HttpClientConfig;
import http.HttpClient;
import json.JsonParser;
import model.RepositoryModel;
import shop.ShopUrlProvider;

public final class SessionManagerFactory {
    /**
     * Forwards all four dependencies, in parameter order, to provideRetrofit; adding one means
     * changing both this signature and the module call.
     */
    public static HttpClient provideSessionManager(NetworkModule networkModule, RepositoryModel repositoryModel, JsonParser jsonParser, ShopUrlProvider shopUrlProvider, HttpClientConfig httpClientConfig) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideRetrofit(repositoryModel, jsonParser, shopUrlProvider, httpClientConfig));
    }
}
