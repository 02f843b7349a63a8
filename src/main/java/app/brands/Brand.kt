/*
 * Holds one brand entry; every field except name has a default.
 */
package app.brands

data class Brand(
    val id: String = "",
    val name: String,
    val urlKey: String = "",
    val isShown: Boolean = true,
    val link: String = ""
)
