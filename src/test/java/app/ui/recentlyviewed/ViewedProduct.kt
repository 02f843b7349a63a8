package app.ui.recentlyviewed

import android.content.Context
import android.preference.PreferenceManager
import androidx.room.Room
import app.recentlyviewed2.RecentlyViewedCampaignEntity
import app.recentlyviewed2.RecentlyViewedProductRepository
import app.shop.ShopApiProvider
import calladapter.CallAdapterFactory
import com.google.gson.Gson
import config.ConfigWrapper
import de.draveria.android.data.db.AppDatabase
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import di2.NetworkModule
import host.HostResolverImpl
import product.twomh.TwoMHObjectConverter
import text.CompletableTranslator
import time.TimeProviderImpl

/**
 * What the campaign and product pages store when a user opens them: the campaign (here until tomorrow) and the
 * product, loaded from the stand-in.
 */
internal fun openProduct(context: Context, sku: String, campaignSlug: String) {
    val module = NetworkModule()
    val retrofit = module.provideRetrofit(module.provideBaseOkHttpClient(ConfigWrapper(context)), module.provideGson(),
        CallAdapterFactory(), module.provideHostResolver(HostResolverImpl(context, DraveriaAppPreferences_Factory
            .newInstance(PreferenceManager.getDefaultSharedPreferences(context)))))
    val database = Room.databaseBuilder(context, AppDatabase::class.java, "ww-club-android-app")
        .addTypeConverter(TwoMHObjectConverter(Gson())).allowMainThreadQueries().build()
    val products = RecentlyViewedProductRepository(ShopApiProvider { retrofit }, database.recentlyViewedProductDao(),
        database.recentlyViewedVariantDao(), TimeProviderImpl(), CompletableTranslator())
    database.recentlyViewedCampaignDao().insertCampaign(
        RecentlyViewedCampaignEntity(campaignSlug, System.currentTimeMillis() + 86_400_000L, "until tomorrow")).blockingAwait()
    products.loadProduct(sku, campaignSlug, "").flatMapCompletable { products.markAsRecentlyViewed(it, campaignSlug) }
        .blockingAwait()
    database.close()
}
