/*
 * Reads the active network from the system ConnectivityManager and reports whether it is connected
 * or connecting.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityChecker(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun getActiveNetworkInfo(): NetworkInfo? {
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo
    }

    fun isConnected(): Boolean {
        // No active network gives null, and null == true is false, so isConnected returns false.
        return getActiveNetworkInfo()?.isConnectedOrConnecting == true
    }

}
