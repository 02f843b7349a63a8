/*
 * Account profile with id, email, first and last name, serializable with kotlinx.serialization;
 * every field is required and non-null.
 */
package de.draveria.android.dragonfly.domain.user

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String,
    val email: String,
    val firstName: String,
    val lastName: String,
) {
    companion object {
        private val exampleUser = User(
            "7240179908859",
            "test-android-composable@company.example",
            "Android",
            "Composable",
        )
    }
}
