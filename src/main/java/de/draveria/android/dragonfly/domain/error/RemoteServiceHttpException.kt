/*
 * Exception that carries an HTTP response code and the raw body, sorts the code into client or
 * server ranges, and maps it to a known status entry.
 */
package de.draveria.android.dragonfly.domain.error

open class RemoteServiceHttpException(
    val responseCode: Int,
    val body: String
) :
    Exception() {
    // Resolved once from the response code; codes without an entry map to Unknown
    val httpStatusCode: HttpStatusCode =
        HttpStatusCode.entries.firstOrNull { it.code == responseCode } ?: HttpStatusCode.Unknown

    /**
     * These range checks use the raw code, so an unmapped code still counts; for example, 418 is a
     * client error while httpStatusCode stays Unknown.
     */
    val isClientError
        get() = responseCode in 400..499

    val isServerError
        get() = responseCode in 500..599

    override fun toString() = "RemoteServiceHttpException\ncode: $responseCode\nmessage: $message"

    enum class HttpStatusCode(val code: Int) {
        /**
         * -1 lies outside both ranges, so it serves only as the fallback.
         */
        Unknown(-1),
        BadRequest(400),
        Unauthorized(401),
        Forbidden(403),
        NotFound(404),
        InternalServerError(500),
        NotImplemented(501),
        BadGateway(502)
    }
}
