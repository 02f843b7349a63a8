/*
 * Delivers a PlaceResult to a callback, either directly or via a given Context and Executor.
 */
package callback

import android.content.Context
import androidx.core.util.Consumer
import place.PlaceResult
import java.util.concurrent.Executor

interface PlaceFetcher {
    fun fetch(callback: Consumer<PlaceResult>)
    fun fetchOn(context: Context, executor: Executor, callback: Consumer<PlaceResult>)
}
