package de.draveria.android.transport

import android.net.Uri

/**
 * Error event for a deep link that could not be handled.
 */
data class DeepLinkErrorEvent(val sourceUri: Uri?, val isFromPush: Boolean)
