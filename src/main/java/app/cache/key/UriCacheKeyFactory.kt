/*
 * Builds cache keys for URIs from their string form, and splits android.resource entries by device
 * configuration so a key made under one configuration is not reused under another, as far as keyOf
 * tells them apart.
 */
package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import app.cache.request.RequestOptions
import app.cache.util.ConfigurationKeys

class UriCacheKeyFactory : CacheKeyFactory<Uri> {
    override fun generateKey(data: Uri, options: RequestOptions): String {
        // 'android.resource' URIs get a suffix derived from the current configuration.
        return when {
            // Any other scheme, including a null scheme, fails this comparison and falls through
            // to the plain string form.
            data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE ->
                "$data-${ConfigurationKeys.keyOf(options.context.resources.configuration)}"
            else -> data.toString()
        }
    }
}
