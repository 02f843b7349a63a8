/*
 * Pairs a navigation destination id with an optional argument Bundle.
 */
package navigation3

import android.os.Bundle

data class DestinationIdAndArgs(val destinationId: Int, val args: Bundle? = null)
