/*
 * Wraps a Context so callers can fetch the Appboy singleton for it on demand.
 */
package de.draveria.android.braze

import android.content.Context

import com.appboy.Appboy

class AppBoyProvider(private val context: Context) {

    fun getAppboy(): Appboy {
        return Appboy.getInstance(context)
    }
}
