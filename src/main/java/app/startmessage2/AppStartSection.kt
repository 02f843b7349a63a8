package app.startmessage2

/**
 * Representation of a section.
 *
 * [id] - identifier of the [AppStartSection]
 */
abstract class AppStartSection(open val id: String) {

    /** Whether this section has no data. */
    abstract fun isEmpty(): Boolean
}
