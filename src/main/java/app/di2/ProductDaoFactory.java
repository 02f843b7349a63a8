package app.di2;

import checks.ViewModelKeys;
import com.callaria.android.data.products.ProductsDatabase;
import provider.ValueProvider;
import app.seen.SeenProductStore;

public final class ProductDaoFactory implements ValueProvider {
    /**
     * Static call into DatabaseModule; the store is derived from the ProductsDatabase passed in.
     */
    public static SeenProductStore provideProductDao(ProductsDatabase productsDatabase) {
        return ViewModelKeys.checkNotNull(DatabaseModule.provideProductDao(productsDatabase));
    }
}
