package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Activity.hideKeyboard() {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Does nothing when there is no content view.
    findViewById<View>(android.R.id.content)?.let {
        manager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Activity.openUrlExternally(url: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Needed so the target app opens in its own task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Only start the activity when some installed app can handle the intent
    return if (IntentFactory.isResolvable(intent, packageManager)) {
        startActivity(intent)
        true
    } else {
        false
    }
}

/**
 * The transaction is always committed: allowing state loss when the state is already saved,
 * otherwise normally.
 */
fun AppCompatActivity.replaceFragment(
    container: Int, fragment: Fragment
) {
    supportFragmentManager.beginTransaction().replace(
        container, fragment
    )
        .also {
            if (supportFragmentManager.isStateSaved) it.commitAllowingStateLoss()
            else it.commit()
        }
}
