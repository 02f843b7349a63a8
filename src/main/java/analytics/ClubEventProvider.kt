package analytics

/**
 * An event type of the Segment events; the Club, Shop and One event enums implement it.
 */
interface ClubEventProvider
