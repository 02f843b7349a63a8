package eldaLio

/**
 * An event sent to Braze under its event name.
 */
interface BrazeEvent {
    val eventName: String
}
