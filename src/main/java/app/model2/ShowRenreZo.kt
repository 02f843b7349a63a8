/*
 * A PdpAction carrying a subscribed flag and an email that may be null.
 */
package app.model2

data class ShowRenreZo(
    val subscribed: Boolean,
    val email: String?
) : PdpAction()
