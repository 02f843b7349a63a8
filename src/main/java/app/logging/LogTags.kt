/*
 * Holds one shared log tag, read from AppLogger when the object initialises.
 */
package app.logging

object LogTags {
    val TAG: String = AppLogger.getTag()
}
