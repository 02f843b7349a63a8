/*
 * Holds a swappable launcher delegate; launch and unregister forward to it and throw
 * IllegalStateException while it is null, including after setDelegate(null).
 */
package activity.launch

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

internal class LauncherHolder<I> {

    private var delegate: ActivityResultLauncher<I>? = null

    fun setDelegate(delegate: ActivityResultLauncher<I>?) {
        this.delegate = delegate
    }

    fun launch(input: I, options: ActivityOptionsCompat?) {
        delegate?.launch(input, options) ?: throw IllegalStateException("Launcher has not been initialized")
    }

    fun unregister() {
        delegate?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}
