/*
 * Lazily creates the ApiInterface proxy from the provider's Retrofit on first access and reuses it
 * afterwards; after clearApiInterface, the next access rebuilds it from a newly fetched Retrofit.
 */
package de.draveria.android.data.retrofit

import javax.inject.Provider

import retrofit2.Retrofit

class ApiClient(
    private val retrofitProvider: Provider<Retrofit>
) {

    private var cachedApiInterface: ApiInterface? = null

    private fun initApiInterface() {
        if (cachedApiInterface == null) {
            cachedApiInterface = retrofitProvider.get().create(ApiInterface::class.java)
        }
    }

    val apiInterface: ApiInterface
        get() {
            initApiInterface()
            return cachedApiInterface!!
        }

    fun clearApiInterface() {
        cachedApiInterface = null
    }

}
