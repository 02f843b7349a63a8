/*
 * Exposes the target URL shared by tap actions such as NavigateToDeepLink.
 */
package de.draveria.android.dragonfly.domain.entities.common

interface OnTapWithUrl {
    val url: String
}
