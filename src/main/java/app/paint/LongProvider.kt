/*
 * Exposes a single Long value for implementers to supply.
 */
package app.paint

interface LongProvider {
    val value: Long
}
