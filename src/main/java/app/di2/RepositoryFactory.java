/*
 * Returns a SessionModel from AppModule.provideCookieHandler, given the cookie store and the shop
 * URL provider; checkNotNullFromProvides throws if that result is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import cookies.CookieStore;
import model.SessionModel;
import shop.ShopUrlProvider;

public final class RepositoryFactory {
    public static SessionModel provideRepository(AppModule appModule, CookieStore cookieStore, ShopUrlProvider shopUrlProvider) {
        return Preconditions.checkNotNullFromProvides(appModule.provideCookieHandler(cookieStore, shopUrlProvider));
    }
}
