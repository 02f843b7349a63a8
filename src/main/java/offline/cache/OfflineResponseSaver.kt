/*
 * Stores a response body under its url and returns nothing.
 */
package offline.cache

interface OfflineResponseSaver {
    fun saveResponse(responseUrl: String, responseString: String)
}
