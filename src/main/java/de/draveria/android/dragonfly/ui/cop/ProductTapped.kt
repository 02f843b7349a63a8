/*
 * A CopAction that reduce handles by keeping page and error but clearing isLoading.
 */
package de.draveria.android.dragonfly.ui.cop

data class ProductTapped(val slug: String, val sku: String) : CopAction
