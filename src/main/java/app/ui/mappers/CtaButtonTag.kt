/*
 * Holds one fixed string value, "CtaButton", exposed as a shared tag.
 */
package app.ui.mappers

object CtaButtonTag {
    val tag = "CtaButton"
}
