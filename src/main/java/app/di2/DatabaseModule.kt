package app.di2

import android.content.Context
import android.util.LruCache
import androidx.room.Room
import com.callaria.android.data.products.ProductsDatabase
import app.seen.SeenProductStore
import de.draveria.shared.domain.base.usecase.cache.CachedValue
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module providing persistence components (ProductsDatabase, ProductDao, etc.)
 */
@Module
abstract class DatabaseModule {

    companion object {
        /**
         * The file name is fixed, and changing it opens a new, empty database. Scoped, so the
         * component builds it once and shares it with every injection.
         */
        @JvmStatic
        @Provides
        @Singleton
        fun provideProductsDatabase(context: Context): ProductsDatabase =
                Room.databaseBuilder(
                                context,
                                ProductsDatabase::class.java,
                                "products_database"
                        )
                        .build()

        /**
         * Holds at most 50 entries, each counting as 1, so adding a 51st evicts the least recently
         * used. Unscoped, so each injection point gets its own cache.
         */
        @JvmStatic
        @Provides
        fun provideProductCache(): LruCache<String, CachedValue<Any?>> =
                LruCache<String, CachedValue<Any?>>(50)

        /**
         * SeenProductStore is served by the database's productDao().
         */
        @JvmStatic
        @Provides
        fun provideProductDao(productsDatabase: ProductsDatabase): SeenProductStore =
                productsDatabase.productDao()
    }
}
