package app.toast

import android.content.Context
import android.widget.Toast

/**
 * Shows a [Toast] from an [Context].
 *
 * @param text Text to be shown in a [Toast].
 * @param duration Duration of this [Toast]. Possible duration options: 0 - [Toast.LENGTH_SHORT] and 1 - [Toast.LENGTH_LONG].
 */
fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    // This must run on a thread with a Looper, or makeText throws.
    Toast.makeText(this, text, duration).show()
}
