package app.di2;

import checks.ViewModelKeys;
import cookies.CookieStore;
import model.SessionModel;
import provider.ValueProvider;
import shop.ShopUrlProvider;

public final class RepositoryFactory implements ValueProvider {
    /**
     * Uses the AppModule instance passed in; cookieStore and shopUrlProvider go unchanged to
     * provideCookieHandler.
     */
    public static SessionModel provideRepository(AppModule appModule, CookieStore cookieStore, ShopUrlProvider shopUrlProvider) {
        return ViewModelKeys.checkNotNull(appModule.provideCookieHandler(cookieStore, shopUrlProvider));
    }
}
