/*
 * Supplies the Resettable that networkModule.provideApiAdapter makes from the ShopApiProvider; a
 * null result throws NullPointerException.
 */
package di2;

import app.reset.Resettable;
import app.shop.ShopApiProvider;
import dagger.internal.Preconditions;

public final class ResettableProvider {    public static Resettable provideResettable(NetworkModule networkModule, ShopApiProvider shopApiProvider) {
    return Preconditions.checkNotNullFromProvides(networkModule.provideApiAdapter(shopApiProvider));
  }
}
