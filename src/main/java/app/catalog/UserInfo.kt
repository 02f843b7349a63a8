/*
 * Immutable user record in which every field, including the login hash, is non-null.
 */
package app.catalog

data class UserInfo(
    val id: String,
    val firstName:String,
    val lastName:String,
    val isLoggedIn:Boolean,
    val email:String,
    val loginHash:String
)
