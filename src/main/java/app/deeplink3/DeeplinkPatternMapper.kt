package app.deeplink3

class DeeplinkPatternMapper {

    /**
     * Keeps only lines that start with NOT. For example, "NOT /p/?/x*" becomes "/p/[^/]/x.*".
     */
    fun toGlobPatterns(file: List<String>): List<String> {
        return file
            .filter { it.startsWith("NOT") }
            .map { rawBlacklistPattern ->
                rawBlacklistPattern.replace("NOT ", "")
            }
            .map { pattern -> pattern.replace("?", "[^/]") }
            .map { pattern -> pattern.replace("*", ".*") }
    }

}
