/*
 * Turns club link identifiers into absolute URLs and adds device and app-version query parameters
 * to webview URLs. Hosts come from HostResolver and get an https scheme when they have none. The
 * terms and privacy links are built from the web base URL.
 */
package app.club2

import hosts.HostResolver
import urls.ClubUrlBuilder
import app.cart2.UrlBuilder
import de.draveria.android.domain.web.DraveriaWebPage
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.deeplink.club.ClubUrl
import config.ConfigWrapper as LoginForm
import text2.afterLastSlash

class ClubUrlResolver(
    private val hostResolver: HostResolver,
    private val urlBuilder: UrlBuilder,
    private val configWrapper: LoginForm,
    private val deviceType: DeviceType
) : ClubUrlBuilder {

    /**
     * The page cases call back into WEB_BASE, so they share its scheme handling. The when has no
     * else branch, so a new ClubUrl value must get a case here.
     */
    override fun buildClubUrl(clubUrl: ClubUrl, vararg args: String): String {
        return when (clubUrl) {
            ClubUrl.API_BASE -> hostResolver.apiHost.ensureHttps()
            ClubUrl.WEB_BASE -> hostResolver.webHost.ensureHttps()
            ClubUrl.WEB_TERMS_AND_CONDITIONS -> buildClubUrl(ClubUrl.WEB_BASE).afterLastSlash() + DraveriaWebPage.TERMS_CONDITIONS.path
            ClubUrl.WEB_PRIVACY_POLICY -> buildClubUrl(ClubUrl.WEB_BASE).afterLastSlash() + DraveriaWebPage.PRIVACY_POLICY.path
        }
    }

    override fun buildWebviewUrl(webviewUrl: String): String {
        return urlBuilder.replaceBaseUrl(webviewUrl)
            .addQueryParam("device", getDeviceName())
            .addQueryParam("appVersion", configWrapper.appVersion)
            .baseUrl
    }

    private fun getDeviceName() = deviceType.urlParam

    private fun String.ensureHttps(): String = if (startsWith("https://") || startsWith("http://")) this else "https://$this"
}
