package util

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Puts each pair into the intent's extras under its key, by the value's type.
 */
fun fillIntentExtras(intent: Intent, params: Array<Pair<String, Any?>>) {
    params.forEach { (key, value) ->
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
}
