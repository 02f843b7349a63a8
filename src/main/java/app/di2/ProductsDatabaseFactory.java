package app.di2;

import android.content.Context;
import checks.ViewModelKeys;
import com.callaria.android.data.products.ProductsDatabase;
import provider.ValueProvider;

public final class ProductsDatabaseFactory implements ValueProvider {
    /**
     * DatabaseModule.provideProductsDatabase is called statically, so no module instance is passed
     * in.
     */
    public static ProductsDatabase provideProductsDatabase(Context context) {
        return ViewModelKeys.checkNotNull(DatabaseModule.provideProductsDatabase(context));
    }
}
