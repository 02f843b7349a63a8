package app.links

/**
 * Tells the app's own (club) URLs from others and splits them into host and path.
 */
interface ClubUrlChecker {
    fun isClubUrl(url: String): Boolean
    fun isNewsletterUrl(url: String): Boolean
    fun isClicksUrl(url: String): Boolean
    fun getHostPart(url: String): String?
    fun getRelativePath(url: String): String
}
