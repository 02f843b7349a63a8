/*
 * Sealed parent type that PlpBanner and PlpSlider extend.
 */
package app.catalog

sealed class PlpItem
