/*
 * Passes requests that already carry a country parameter straight through. Any other request is
 * rebuilt with the selected language code, or the DE language's iso code when none is stored.
 */
package app.data.api

import okhttp3.Interceptor
import de.draveria.shared.domain.locale.language.AppLanguage
import okhttp3.Response
import app.preferences3.AppSettings

/**
 * Adds the selected country to requests whose url has no country parameter yet
 */
class CountryParamInterceptor(
    private val sharedAppsDataPersistence: AppSettings
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.request().run {
            val urlString = url.toString()

            // This is a case-sensitive substring test on the whole url, so country= anywhere in
            // it, even inside another parameter name, leaves the request unchanged.
            val response = if (urlString.contains("country=", ignoreCase = false)) chain.proceed(this)
            else {
                val countryLanguage = sharedAppsDataPersistence.selectedLanguageCode
                    ?: AppLanguage.DE.isoCode
                // The country parameter is appended after the existing query parameters.
                val newUrl = url.newBuilder()
                    .addQueryParameter("country", countryLanguage)
                    .build()
                val newRequest = newBuilder()

                chain.proceed(newRequest.url(newUrl).build())
            }

            response
        }

    companion object
}
