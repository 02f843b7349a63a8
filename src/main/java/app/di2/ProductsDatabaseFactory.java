/*
 * Builds the ProductsDatabase through the static DatabaseModule.provideProductsDatabase from the
 * context, and throws if it returns null.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import com.callaria.android.data.products.ProductsDatabase;

public final class ProductsDatabaseFactory {
    public static ProductsDatabase provideProductsDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.provideProductsDatabase(context));
    }
}
