package di2;

import app.reset.Resettable;
import app.shop.ShopApiProvider;
import injection.ValueProvider;
import provision.ProvisionChecks;

/**
 * Built by the network module from the shop API provider; the result is checked before return.
 */
public final class ResettableProvider implements ValueProvider<Resettable> {    public static Resettable provideResettable(NetworkModule networkModule, ShopApiProvider shopApiProvider) {
    return ProvisionChecks.checkProvided(networkModule.provideResettable(shopApiProvider));
  }
}
