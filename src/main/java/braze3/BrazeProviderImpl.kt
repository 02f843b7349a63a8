package braze3

import android.content.Context
import com.braze.Braze

/**
 * Returns Braze.getInstance for the held context on each get call.
 */
class BrazeProviderImpl(private val context: Context) : BrazeProvider {
    override fun get() = Braze.getInstance(context)
}
