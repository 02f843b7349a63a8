/*
 * Supplies the shop API by having the given Retrofit instance create a ShopApi implementation.
 */
package app.data.api

import javax.inject.Provider
import retrofit2.Retrofit
import network.BaseApiClient

class ApiClient(retrofitProvider: Provider<Retrofit>) : BaseApiClient<ShopApi>(retrofitProvider) {

    override fun createApi(retrofit: Retrofit): ShopApi = retrofit.create(ShopApi::class.java)
}
