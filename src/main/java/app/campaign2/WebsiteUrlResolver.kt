/*
 * Resolves the web base URL the app links to, choosing among a club URL from settings, the store
 * URL from remote configuration and a host looked up by language. The methods build on each other:
 * getSiteRootUrl normalizes getPreferredBaseUrl, and toRelativePath strips that root. Stored URLs
 * pass through normalizeUrl and trimTrailingSlash before a slash is joined on.
 */
package app.campaign2

import app.cart2.UrlBuilder
import app.preferences3.AppSettings
import app.prefs.LoginPreferences
import clubhost.ClubHostStore
import config.ConfigurationRepository
import config.HostResolver
import de.draveria.domain.countries.CountryCode
import config.ConfigWrapper as LoginForm

class WebsiteUrlResolver(
    private val draveriaAppPreferences: LoginPreferences,
    private val configWrapper: LoginForm,
    private val clubHostStore: ClubHostStore,
    private val sharedAppsDataPersistence: AppSettings,
    private val configurationRepository: ConfigurationRepository,
    private val urlBuilder: UrlBuilder,
) : HostResolver {

    /**
     * A non-empty stored club URL wins. Otherwise, with club disabled, a non-empty configured
     * store URL is used. Every other case falls back to getStoreBaseUrl, whose result skips
     * buildBaseUrl.
     */
    override fun getPreferredBaseUrl(): String {
        val clubUrl = sharedAppsDataPersistence.getClubWebBaseUrl()
        return when {
            clubUrl.isNotEmpty() -> buildBaseUrl(clubUrl)
            !configWrapper.isClubEnabled() -> {
                val shopUrl = configurationRepository.getConfig().store.baseUrl
                if (shopUrl.isNotEmpty()) buildBaseUrl(shopUrl) else getStoreBaseUrl()
            }
            else -> getStoreBaseUrl()
        }
    }

    override fun getOptionalUrl(): String? {
        val shopUrl = sharedAppsDataPersistence.getShopWebBaseUrl()
        return if (shopUrl.isNotEmpty()) buildBaseUrl(shopUrl) else null
    }

    override fun getSiteRootUrl(): String = normalizeUrl(getPreferredBaseUrl())

    override fun getStoreBaseUrl(): String =
        if (configWrapper.isClubEnabled()) getLocalizedUrl() else getCountryStoreUrl()

    override fun toRelativePath(absoluteUrl: String): String {
        val rootUrl = getSiteRootUrl()
        val relativePath = absoluteUrl.removePrefix(rootUrl)
        return if (!relativePath.startsWith("/")) "/$relativePath" else relativePath
    }

    private fun getLocalizedUrl(): String {
        val languageCode = sharedAppsDataPersistence.getSelectedLanguageCode()
        val fallbackUrl = clubHostStore.getLocalizedClubHost(CountryCode.MOBILE.code)

        // This uses contains, not equals, so any code with "en" in it takes this branch. An empty
        // or null host falls through to the lookup below.
        if (languageCode?.contains("en") == true) {
            val hostUrl = draveriaAppPreferences.host ?: fallbackUrl
            if (!hostUrl.isNullOrEmpty()) return hostUrl
        }
        // Throws if both the language lookup and the fallback are null.
        return clubHostStore.getLocalizedClubHost(languageCode) ?: fallbackUrl!!
    }

    private fun getCountryStoreUrl(): String {
        return clubHostStore.getClubHost(sharedAppsDataPersistence.getSelectedLanguageCode())
            ?: clubHostStore.getClubHost(CountryCode.DE.code)!!
    }

    /**
     * Takes the normalized URL, which already carries the origin, trailing slash removed, then
     * joins "/" onto it.
     */
    private fun buildBaseUrl(url: String): String {
        val origin = urlBuilder.getOrigin(url)
        val path = trimTrailingSlash(url)
        return urlBuilder.joinPath(path, "/")
    }

    private fun normalizeUrl(url: String): String {
        val correctUrl = if (url.startsWith("https://")) url else "https://$url"
        val copyUrl = urlBuilder.resolveHost(correctUrl)
        return if (copyUrl.endsWith("/")) copyUrl else copyUrl + "/"
    }

    private fun trimTrailingSlash(url: String): String {
        return normalizeUrl(url).trimEnd('/')
    }
}
