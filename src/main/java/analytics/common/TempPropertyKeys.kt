package analytics.common

/**
 * Keys of temporary event properties
 */
object TempPropertyKeys {
    /**
     * PageContextPlugin reads these; TempPropertyFilterPlugin strips them.
     */
    val tempKeys = listOf(
        "tmp_page_name",
        "tmp_user_traits",
        "tmp_web_view_url",
        "tmp_web_view_path"
    )
}
