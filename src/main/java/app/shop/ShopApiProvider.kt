package app.shop

import javax.inject.Provider
import api.ApiClientBase
import retrofit2.Retrofit

/**
 * Creates the shop API from the Retrofit instance.
 */
class ShopApiProvider(retrofitProvider: Provider<Retrofit>)
    : ApiClientBase<ShopApi>(retrofitProvider) {

    override fun create(retrofit: Retrofit) = retrofit.create(ShopApi::class.java)
}
