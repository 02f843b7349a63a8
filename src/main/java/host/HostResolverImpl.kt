package host

import android.content.Context
import app.preferences3.AppSettings
import de.draveria.domain.preferences.AppPreferences

/**
 * The host set through the configure-host setting wins; without one, the selected shop's host.
 * The path prefix is the selected language's ("/de"), which the start's links carry to name their space.
 */
class HostResolverImpl @JvmOverloads constructor(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val appSettings: AppSettings? = null,
) : HostResolver {

    override fun getHost(): String = appPreferences.getHost()?.takeIf { it.isNotEmpty() } ?: getDefaultHost()

    override fun getDefaultHost(): String = de.draveria.android.HostResolver.getHost(context)

    override fun getHostSuffix(): String? = null

    override fun getPathPrefix(): String = appSettings?.selectedLanguageCode?.let { "/$it" }.orEmpty()
}
