/*
 * createService builds ApiService from a given Retrofit instance via Retrofit.create, and the
 * Retrofit Provider is passed to the base class.
 */
package network.api

import javax.inject.Provider
import apiclient.ApiServiceProvider
import retrofit2.Retrofit

class RetrofitApiServiceProvider(
    retrofitProvider: Provider<Retrofit>,
) : ApiServiceProvider<ApiService>(retrofitProvider) {
    override fun createService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
