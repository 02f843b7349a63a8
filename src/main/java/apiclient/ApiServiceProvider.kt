package apiclient

import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Holds one service made from the Retrofit that the provider gives. It is made on first use and
 * kept until [reset], after which the next use asks the provider again.
 */
abstract class ApiServiceProvider<T>(private val retrofitProvider: Provider<Retrofit>) {

    private var service: T? = null

    protected abstract fun createService(retrofit: Retrofit): T

    fun getService(): T = service ?: createService(retrofitProvider.get()).also { service = it }

    fun reset() {
        service = null
    }
}
