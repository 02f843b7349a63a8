/*
 * Dagger module that builds the networking stack: a Gson with polymorphic adapters, an
 * OkHttpClient with cookies, retries, optional logging and a fixed interceptor chain, and a
 * Retrofit on top of both. The Gson from provideGson and the client from provideOkHttpClient feed
 * provideRetrofit, which also takes its base URL from ShopUrlProvider. LoginForm is an import
 * alias for config.ConfigWrapper, the same config type InitializerModule injects.
 * provideApiService exposes the Retrofit service provider as a Resettable.
 */
package di

import app.data.api.AuthorizationInterceptor
import app.data.api.CountryParamInterceptor
import app.network.interceptor2.NetworkErrorInterceptor
import app.reset.Resettable
import app.ui.util.AppInitializer
import appinfo.AppInfoInterceptor
import calladapter.CallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.Reusable
import de.draveria.shared.data.entity.sdui.ButtonDto
import de.draveria.shared.data.entity.sdui.ContentItemDto
import de.draveria.shared.data.entity.sdui.LabelDto
import de.draveria.shared.data.entity.sdui.LinkButtonDto
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.domain.sdui.Action2
import de.draveria.shared.domain.sdui.ContentItemType
import config.ConfigWrapper as LoginForm
import network.api.ApiClientResetter
import network.api.RetrofitApiServiceProvider
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdui.ButtonContent
import sdui.ContentItem
import sdui.LabelContent
import sdui.LinkButtonContent
import shop.campaign.parsing.PolymorphicAdapterFactory
import shopurl.ShopUrlProvider

/**
 * Module which provides all required dependencies related to network
 */
@Module
class NetworkModule {

    // ~~~~~~~~~
    // Network
    // ~~~~~~~~~

    private fun sduiActionAdapter(): PolymorphicAdapterFactory<ContentItem> {
        // Chooses the ContentItem subclass from the JSON "type" field, so {"type":"LABEL"} is
        // parsed as LabelContent.
        return PolymorphicAdapterFactory.of(ContentItem::class.java, "type")
                .withSubtype(ButtonContent::class.java, "BUTTON")
                .withSubtype(LinkButtonContent::class.java, "LINK_BUTTON")
                .withSubtype(LabelContent::class.java, "LABEL")

    }

    private fun contentItemAdapter(): PolymorphicAdapterFactory<ContentItemDto> {
        // DTO counterpart of sduiActionAdapter. Its discriminator values come from
        // ContentItemType.type rather than string literals.
        return PolymorphicAdapterFactory.of(ContentItemDto::class.java, "type")
                .withSubtype(ButtonDto::class.java, ContentItemType.BUTTON.type)
                .withSubtype(LinkButtonDto::class.java, ContentItemType.LINK_BUTTON.type)
                .withSubtype(LabelDto::class.java, ContentItemType.LABEL.type)
    }

    private fun sduiDomainActionAdapter(): PolymorphicAdapterFactory<Action2> {
        // Maps Action2 "type" values to nested subclasses, so {"type":"ACCEPT_COOKIES"} becomes
        // Action2.AcceptCookies.
        return PolymorphicAdapterFactory.of(Action2::class.java, "type")
                .withSubtype(Action2.NavigateToDeeplink::class.java, "NAVIGATE_TO_DEEPLINK")
                .withSubtype(Action2.AcceptCookies::class.java, "ACCEPT_COOKIES")
                .withSubtype(Action2.ChangeCookiesSettings::class.java, "CHANGE_COOKIES_SETTINGS")
                .withSubtype(Action2.AllowNotifications::class.java, "ALLOW_NOTIFICATIONS")
                .withSubtype(Action2.DeclineNotifications::class.java, "DECLINE_NOTIFICATIONS")
    }

    @Provides
    @Reusable
    fun provideGson(): Gson {
        // Registers all three factories on one Gson instance. provideRetrofit hands that instance
        // to its converter, so API responses are parsed with these subtype mappings.
        return GsonBuilder()
                .registerTypeAdapterFactory(contentItemAdapter())
                .registerTypeAdapterFactory(sduiActionAdapter())
                .registerTypeAdapterFactory(sduiDomainActionAdapter())
                .create()
    }

    @Provides
    @Reusable
    fun provideApiService(apiClient: RetrofitApiServiceProvider): Resettable {
        // Wraps the service provider so that it can be injected wherever a Resettable is required.
        return ApiClientResetter(apiClient)
    }

    @Provides
    @Reusable
    @Suppress("LongParameterList")
    fun provideRetrofit(
            okHttpClient: OkHttpClient,
            gson: Gson,
            shopUrlProvider: ShopUrlProvider,
            callAdapterFactory: CallAdapterFactory,
    ): Retrofit {
        // Retrofit throws IllegalArgumentException when the base URL path does not end in "/", so
        // the API_BASE value must end with one.
        return Retrofit.Builder()
                .baseUrl(shopUrlProvider.urlFor(ShopUrl.API_BASE))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(callAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    /**
     * Interceptor order matters here. Application interceptors run in the order they are added, so
     * each request passes through logging (when enabled), then auth, then country params, then app
     * info, then the error interceptor. Responses travel back in the reverse order.
     */
    @Suppress("LongParameterList")
    @Provides
    @Reusable
    fun provideOkHttpClient(
            paramsInterceptor: CountryParamInterceptor,
            authInterceptor: AuthorizationInterceptor,
            networkInterceptor: NetworkErrorInterceptor,
            appInfoInterceptor: AppInfoInterceptor,
            cookieJar: CookieJar,
            configWrapper: LoginForm
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.cookieJar(cookieJar)
        // Retry on connection failure
        builder.retryOnConnectionFailure(true)
        // Extra network tooling and header logging when logging is enabled
        if (configWrapper.isLoggingEnabled) {
            // Runs only when logging is enabled, before any interceptor below is added.
            AppInitializer.configureNetwork(builder)

            // The same HEADERS-level logger is added twice. The network-level copy sees the final
            // request including headers OkHttp adds itself, while the application-level copy sees
            // it before the interceptors below change it.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.HEADERS
            builder.addNetworkInterceptor(logging)
            builder.addInterceptor(logging)

            // Nested inside the logging check, so analytics setup runs only when logging and
            // analytics are both enabled.
            if (configWrapper.isAnalyticsEnabled) {
                AppInitializer.configureAnalytics(builder)
            }
        }

        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(paramsInterceptor)
        builder.addInterceptor(appInfoInterceptor)

        // Added last, so it sits nearest the call and sees each response before the other
        // application interceptors.
        builder.addInterceptor(networkInterceptor)
        return builder.build()
    }

}
