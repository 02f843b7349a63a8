/*
 * Gets the Braze instance with Braze.getInstance and the stored Context on every call.
 */
package braze

import android.content.Context
import com.braze.Braze

class ContextBrazeProvider(private val context: Context) : BrazeProvider {
    override fun get() = Braze.getInstance(context)
}
