package host

import android.content.Context
import de.draveria.domain.preferences.AppPreferences

/**
 * The host set through the configure-host setting wins; without one, the selected shop's host.
 */
class HostResolverImpl(
    private val context: Context,
    private val appPreferences: AppPreferences,
) : HostResolver {

    override fun getHost(): String = appPreferences.getHost()?.takeIf { it.isNotEmpty() } ?: getDefaultHost()

    override fun getDefaultHost(): String = de.draveria.android.HostResolver.getHost(context)

    override fun getHostSuffix(): String? = null

    override fun getPathPrefix(): String = ""
}
