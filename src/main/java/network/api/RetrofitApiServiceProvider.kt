package network.api

import javax.inject.Provider as a_2
import apiclient.ApiServiceProvider
import retrofit2.Retrofit as y_2

/**
 * The generic base type is fixed to ApiService here, so createService must return that interface.
 */
class RetrofitApiServiceProvider(
    retrofitProvider: a_2<y_2>,
) : ApiServiceProvider<ApiService>(retrofitProvider) {
    override fun createService(retrofit: y_2): ApiService = retrofit.create(ApiService::class.java)
}
