package de.draveria.android.data.retrofit

import javax.inject.Provider

import retrofit2.Retrofit

class ApiClient(
    private val retrofitProvider: Provider<Retrofit>
) {

    private var apiInterface: ApiInterface? = null

    /**
     * Created lazily on first use and reused on every later call.
     */
    private fun initApiInterface() {
        if (apiInterface == null) {
            apiInterface = retrofitProvider.get().create(ApiInterface::class.java)
        }
    }

    fun getApiInterface(): ApiInterface {
        initApiInterface()
        return apiInterface!!
    }

    /**
     * The next getApiInterface call asks the provider again and rebuilds the instance.
     */
    fun clearApiInterface() {
        apiInterface = null
    }

}
