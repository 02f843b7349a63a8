/*
 * Forwards every call to Timber at a fixed level. d, log and debug log at debug level; info and
 * logMessage at info; warn at warning. e, error, logError, logException and exception log at error
 * level.
 */
package logging

import timber.log.Timber

/**
 * The app's log, written through Timber. Callers use it both as `Logger.x(...)` and as `Logger.instance.x(...)`;
 * `tag(...)` names the tag of the next line.
 */
object Logger {

    val instance: Logger get() = this

    /**
     * Timber.tag sets a one-shot tag for the next log call on the calling thread, so a log call
     * should follow it directly.
     */
    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    /**
     * A null message is logged as the text "null".
     */
    fun log(message: Any?) = Timber.d(message.toString())

    fun log(message: String, t: Throwable?) = Timber.d(t, message)

    fun d(message: String) = Timber.d(message)

    fun d(t: Throwable) = Timber.d(t)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun e(message: String) = Timber.e(message)

    fun e(t: Throwable) = Timber.e(t)

    fun e(t: Throwable, message: String?) = Timber.e(t, message)

    fun error(message: String) = Timber.e(message)

    fun error(t: Throwable) = Timber.e(t)

    fun error(t: Throwable, message: String?) = Timber.e(t, message)

    fun error(tag: String, message: String) = Timber.tag(tag).e(message)

    fun logError(t: Throwable) = Timber.e(t)

    fun logError(message: String) = Timber.e(message)

    fun logMessage(message: String) = Timber.i(message)

    fun logException(t: Throwable) = Timber.e(t)

    fun exception(t: Throwable) = Timber.e(t)
}
