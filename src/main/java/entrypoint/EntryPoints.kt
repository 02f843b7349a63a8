/*
 * Resolves an entry-point interface of type T from the application-wide component, so callers
 * holding any Context can reach application-scoped dependencies.
 */
package entrypoint

import android.content.Context
import component.ApplicationComponentProvider
import resolver.EntryPointResolver

object EntryPoints {

    @JvmStatic
    fun <T> resolve(context: Context, entryPoint: Class<T>): T {
        // Using applicationContext means an Activity or Service context yields the same component
        // as the Application.
        return EntryPointResolver.resolve(
            ApplicationComponentProvider.get(context.applicationContext),
            entryPoint
        )
    }
}
