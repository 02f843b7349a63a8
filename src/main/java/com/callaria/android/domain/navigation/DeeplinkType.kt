/*
 * Three-value enum classifying deeplinks as internal, external or webview.
 */
package com.callaria.android.domain.navigation

enum class DeeplinkType {
    INTERNAL,
    EXTERNAL,
    WEBVIEW,
}
