/*
 * Fetches search page content and suggestions from the API and maps the responses to domain
 * content. If the page request fails, it falls back to a JSON resource bundled for the selected
 * language. Suggestions have no fallback; their errors go through mapSingleErrors.
 */
package search3

import app.cache.base.ApiResponseMapper
import app.cache.base.SharedAppsDependencies
import app.catalog.SearchPageContent
import app.data.api.ApiClient
import app.rx.mapSingleErrors
import com.google.gson.reflect.TypeToken
import com.callaria.android.data.entity.dto.SearchPageDto
import com.callaria.android.data.entity.response.ApiResponse
import de.draveria.shared.domain.locale.language.AppLanguage
import io.reactivex.rxjava3.core.Single

class SearchRepository(
    private val apiClient: ApiClient,
    private val jsonFileReader: SharedAppsDependencies
) : ApiResponseMapper(), search2.SearchRepository {

    // Bundled fallback content, picked by the current language (German when none is set)
    private fun loadLocalSearchPage(): Single<SearchPageContent> {
        val language = jsonFileReader.sharedAppsDataPersistence.selectedLanguageCode
        val fileName = "search_page_content_${language ?: AppLanguage.DE.isoCode}.json"
        // A missing resource gives a null reader, so json is null, Gson returns null and the call
        // ends in the malformed-file error.
        val reader = SharedAppsDependencies::class.java.classLoader
            ?.getResourceAsStream(fileName)
            ?.bufferedReader(Charsets.UTF_8)
        val json = reader.use { it?.readText() }
        val type = object : TypeToken<ApiResponse<SearchPageDto>>() {}.type
        val searchPage = jsonFileReader.gson.fromJson<ApiResponse<SearchPageDto>>(json, type)
        // Null data in a parsed response also ends in that IllegalStateException.
        return searchPage?.data?.let { response ->
            Single.just(response.map())
        } ?: Single.error(IllegalStateException("Error - Malformed search_page_content file."))
    }

    /**
     * The fallback Single is built when pageContent is called, so the local file is read and
     * parsed on every call, even when the network request succeeds.
     */
    override fun pageContent() = apiClient.getApi().getSearchPage()
        .flatMap { it.toSingle() }
        .map { it.map() }
        .onErrorResumeWith(loadLocalSearchPage())

    override fun getSuggestions(keyword: String) = apiClient.getApi().getSuggestions(keyword)
        .flatMap { it.toSingle() }
        .map { it.map() }
        .mapSingleErrors()
}
