package calladapter

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Makes the call adapter the app's Retrofit instances take: the API interfaces answer with
 * RxJava 3 Singles and Completables.
 */
class CallAdapterFactory {
    fun create(): CallAdapter.Factory = RxJava3CallAdapterFactory.create()
}
