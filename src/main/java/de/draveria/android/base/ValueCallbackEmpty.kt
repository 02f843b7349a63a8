/*
 * Provides a WebView ValueCallback that ignores every value it receives.
 */
package de.draveria.android.base

import android.webkit.ValueCallback

class ValueCallbackEmpty<T> : ValueCallback<T> {
    override fun onReceiveValue(value: T) {}
}
