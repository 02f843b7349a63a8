/*
 * Builds cache keys for files from their path, and optionally appends the last-modified time so
 * that editing a file changes its key.
 */
package app.cache.key

import app.cache.request.RequestOptions
import java.io.File

class FileCacheKeyFactory(private val includeLastModified: Boolean) : CacheKeyFactory<File> {
    override fun generateKey(data: File, options: RequestOptions) : String {
        return if (includeLastModified) {
            // For example, path /a.png modified at 1000 gives "/a.png:1000"; File.lastModified
            // returns 0 for a missing file.
            data.path + ":" + data.lastModified()
        } else {
            data.path
        }
    }
}
