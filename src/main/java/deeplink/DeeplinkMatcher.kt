package deeplink

/**
 * Implementations decide from the URL alone whether they handle a deeplink.
 */
interface DeeplinkMatcher {
    /**
     * Checks if this matcher matches a deeplink url
     * @param url the deeplink url to check
     * @return true if the deeplink url is supported
     */
    fun matches(url: String): Boolean
}
