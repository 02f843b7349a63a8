/*
 * Accepts and ignores any value, for WebView calls that require a ValueCallback.
 */
package app.club2

import android.webkit.ValueCallback

internal class NoOpValueCallback<T> : ValueCallback<T> {
    override fun onReceiveValue(value: T) {
        // no op
    }
}
