package app.shop

import javax.inject.Provider as a_2
import api.ApiClientBase
import retrofit2.Retrofit

/**
 * Creates the shop API from the Retrofit instance.
 */
class ShopApiProvider(retrofitProvider: a_2<Retrofit>)
    : ApiClientBase<ShopApi>(retrofitProvider) {

    override fun create(retrofit: Retrofit) = retrofit.create(ShopApi::class.java)
}
