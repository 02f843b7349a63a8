/*
 * Callback contract for something that can be told to close.
 */
package web

interface OnCloseListener {
    fun close()
}
