package app.navigation

import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.net.MalformedURLException
import java.net.URI

/**
 * Resolves a URI into a [NavigationDestination].
 */
interface DeepLinkResolver {

    /**
     * Returns true if the [uri] can be handled by this resolver.
     */
    fun canHandle(uri: URI): Boolean

    /**
     * Resolves into a [NavigationDestination].
     */
    @Throws(MalformedURLException::class)
    fun resolve(uri: URI): NavigationDestination
}
