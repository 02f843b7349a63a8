package uuid

/**
 * Makes the random identifiers the app hands out (anonymous access tokens); UuidGenerator is the
 * app's implementation.
 */
interface ClockModel {
    fun generateUuid(): String
}
