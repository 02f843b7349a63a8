package app.data.api

import javax.inject.Provider as a_2
import retrofit2.Retrofit as y_2
import network.BaseApiClient

class ApiClient(retrofitProvider: a_2<y_2>) : BaseApiClient<ShopApi>(retrofitProvider) {

    override fun createApi(retrofit: y_2): ShopApi = retrofit.create(ShopApi::class.java)
}
