/*
 * Extension shortcuts that wrap a String, or an Int resource id, into StringOrResId.
 */
package uimodels

fun String.asStringOrResId(): StringOrResId = StringOrResId.String(this)

fun Int.asStringOrResId(): StringOrResId = StringOrResId.ResId(this)
