package network

import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Holds one API instance made from the Retrofit that the provider gives. It is made on first use
 * and kept until [clearCache], after which the next use asks the provider again.
 */
abstract class BaseApiClient<T>(private val retrofitProvider: Provider<Retrofit>) {

    private var api: T? = null

    protected abstract fun createApi(retrofit: Retrofit): T

    fun getApi(): T = api ?: createApi(retrofitProvider.get()).also { api = it }

    fun clearCache() {
        api = null
    }
}
