package de.draveria.android.deeplink

enum class PathToCdp(val path: String) {
    // ^...$ are matching beginning and end of the string
    // first group ()? is optionally matching a productGroup before the cdp
    // (/c-[^/]+ is matching a productGroup path segment starting with c-)
    // second group () is always matching the cdp, which follows a /
    CZ("^(/c-[^/]+)?/(kampan-[^/]+)/?$"),
    SK("^(/c-[^/]+)?/(kampan-[^/]+)/?$"),
    PL("^(/c-[^/]+)?/(kampania-[^/]+)/?$"),
    IT("^(/c-[^/]+)?/(\\d{4,}-[^/]+)/?$"),
    DEFAULT("^(/c-[^/]+)?/(c-[^/]+)/?$");

    companion object CdpLookup {
        /**
         * Matching ignores case, so "cz" finds CZ, and any unknown type string falls back to the
         * DEFAULT pattern instead of failing.
         */
        fun pathForType(typeString: String): String {
            return values().find {
                it.name.equals(typeString, true)
            }?.path ?: DEFAULT.path
        }
    }
}
