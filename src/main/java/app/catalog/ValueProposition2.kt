/*
 * Holds a name and an image, plus an optional phone number and link.
 */
package app.catalog

data class ValueProposition2(
    val name: String,
    val image: String,
    val phoneNumber: String?,
    val link:String?,
)
