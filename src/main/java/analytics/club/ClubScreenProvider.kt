package analytics.club

/**
 * A screen type of the Segment events; the Club, Shop and One screen enums implement it.
 */
interface ClubScreenProvider
