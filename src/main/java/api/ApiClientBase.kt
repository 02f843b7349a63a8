package api

import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Holds one API instance made from the Retrofit that the provider gives. It is made on first use
 * and kept until [clear], after which the next use asks the provider again.
 */
abstract class ApiClientBase<T>(private val retrofitProvider: Provider<Retrofit>) {

    private var api: T? = null

    protected abstract fun create(retrofit: Retrofit): T

    fun getApi(): T = api ?: create(retrofitProvider.get()).also { api = it }

    fun clear() {
        api = null
    }
}
