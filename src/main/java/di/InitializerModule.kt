/*
 * Dagger module where each @IntoSet method adds one AppInitializer implementation to a multibound
 * set, and provideInitializers wraps the set in one CompositeAppInitializer. The contributed types
 * are AdjustInitializer, BlacklistedUrlsInitializer, BrazeInitializer, DebugInitializer and
 * CrashlyticsInitializer. To add a startup step, add another @IntoSet method here and no other
 * method needs to change. Every binding is @Reusable.
 */
package di

import app.init.AppInitializer
import app.init.CompositeAppInitializer
import app.startup.BlacklistedUrlsInitializer
import app.redirect.LoadBlacklistUseCase
import com.callaria.android.initializer.DebugInitializer
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet
import config.ConfigWrapper
import startup.AdjustInitializer
import startup.BrazeInitializer
import startup.CrashlyticsInitializer
import url.stream.UrlSink
import webview.WebViewProvider

/**
 * Module responsible for all initializers
 */
@Module
class InitializerModule {

    /**
     * Implementations of [AppInitializer] contributed to the initializer set
     */
    @Provides
    @Reusable
    @IntoSet
    fun provideConfigInitializer(configWrapper: ConfigWrapper): AppInitializer {
        return AdjustInitializer(configWrapper)
    }

    @Provides
    @Reusable
    fun provideInitializers(initializers: Set<@JvmSuppressWildcards AppInitializer>): CompositeAppInitializer {
        return CompositeAppInitializer(initializers)
    }

    @Provides
    @Reusable
    @IntoSet
    fun provideBlacklistInitializer(initBlacklistedUrlsUseCase: LoadBlacklistUseCase): AppInitializer {
        return BlacklistedUrlsInitializer(initBlacklistedUrlsUseCase)
    }

    /**
     * Despite the method name, this contributes a BrazeInitializer, which receives the UrlSink
     * along with the config.
     */
    @Provides
    @Reusable
    @IntoSet
    fun provideDeeplinkInitializer(
        configWrapper: ConfigWrapper,
        deeplinkSender: UrlSink
    ): AppInitializer {
        return BrazeInitializer(configWrapper, deeplinkSender)
    }

    @Provides
    @Reusable
    @IntoSet
    fun provideDebugInitializer(
        configWrapper: ConfigWrapper,
        webViewProvider: WebViewProvider,
    ): AppInitializer {
        return DebugInitializer(configWrapper, webViewProvider)
    }

    /**
     * Despite the method name, this contributes a CrashlyticsInitializer, which takes no
     * dependencies.
     */
    @Provides
    @Reusable
    @IntoSet
    fun provideNoopInitializer(): AppInitializer {
        return CrashlyticsInitializer()
    }

}
