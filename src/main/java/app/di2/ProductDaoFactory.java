/*
 * Obtains a SeenProductStore from the static DatabaseModule.provideProductDao, given the
 * ProductsDatabase that ProductsDatabaseFactory returns; a null result throws.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.callaria.android.data.products.ProductsDatabase;
import app.seen.SeenProductStore;

public final class ProductDaoFactory {
    public static SeenProductStore provideProductDao(ProductsDatabase productsDatabase) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.provideProductDao(productsDatabase));
    }
}
