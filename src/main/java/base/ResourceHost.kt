package base

import android.content.res.Resources

/**
 * A screen that gives the error card its resources and retries its load when asked.
 */
interface ResourceHost {
    // A fragment's or activity's own getResources() fulfils it.
    fun getResources(): Resources

    fun onRetry()
}
