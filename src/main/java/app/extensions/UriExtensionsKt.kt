/*
 * Appends the device type, the app version and a fixed appPlatform of club as query parameters,
 * returning the same builder for chaining.
 */
package app.extensions

import android.content.Context
import android.net.Uri
import de.draveria.shared.getDeviceType
import config.ConfigWrapper
fun Uri.Builder.appendCommonParams(context: Context, configWrapper: ConfigWrapper): Uri.Builder {
    return this.appendQueryParameter(
        "device",
        context.getDeviceType().urlParam
    )
        .appendQueryParameter("appVersion", configWrapper.appVersion)
        .appendQueryParameter("appPlatform", "club")
}
