/*
 * Treats a URI as external when its host, or empty if it has none, lacks "homestore".
 */
package url2

import android.net.Uri

fun Uri.isExternalHost(): Boolean = !(host ?: "").contains("homestore")
