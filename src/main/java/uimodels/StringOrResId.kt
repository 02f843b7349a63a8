/*
 * Text given either as a literal string or as an Android string resource id.
 */
package uimodels

sealed interface StringOrResId {

    @JvmInline
    value class String(val value: kotlin.String) : StringOrResId

    @JvmInline
    value class ResId(val value: Int) : StringOrResId
}
