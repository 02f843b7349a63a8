/*
 * Groups an error code, description and failing URL, all held privately.
 */
package app.model

class WebError(
    private val errorCode: Int,
    private val description: String,
    private val failingUrl: String
)
