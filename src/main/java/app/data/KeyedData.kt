/*
 * Describes keyed items: label, content, and a payload defaulting to null.
 */
package app.data

interface KeyedData : Keyed {
  val label: String
  override val data: Iterable<Any?>
  override val key: Any?
  val payload: Any?
    get() = null
  val content: Any?
}
