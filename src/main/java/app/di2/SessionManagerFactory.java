package app.di2;

import checks.ViewModelKeys;
import config.HttpClientConfig;
import http.HttpClient;
import json.JsonParser;
import model.RepositoryModel;
import provider.ValueProvider;
import shop.ShopUrlProvider;

public final class SessionManagerFactory implements ValueProvider {
    /**
     * Forwards all four dependencies, in parameter order, to provideRetrofit; adding one means
     * changing both this signature and the module call.
     */
    public static HttpClient provideSessionManager(NetworkModule networkModule, RepositoryModel repositoryModel, JsonParser jsonParser, ShopUrlProvider shopUrlProvider, HttpClientConfig httpClientConfig) {
        return ViewModelKeys.checkNotNull(networkModule.provideRetrofit(repositoryModel, jsonParser, shopUrlProvider, httpClientConfig));
    }
}
