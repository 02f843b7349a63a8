/*
 * Forwards tagged messages to android.util.Log at the debug, info, warn and error levels and
 * returns its result; the long-named methods are aliases of the short ones.
 */
package de.draveria.android.logger

/**
 * The Club's tagged log, written to the Android log.
 */
object Log {

    /**
     * toString() turns a null message into the text "null" here, while the overloads taking a
     * throwable pass the message on unchanged.
     */
    @JvmStatic
    fun d(tag: String?, message: String?): Int = android.util.Log.d(tag, message.toString())

    @JvmStatic
    fun d(tag: String?, message: String?, t: Throwable?): Int = android.util.Log.d(tag, message, t)

    @JvmStatic
    fun i(tag: String?, message: String?): Int = android.util.Log.i(tag, message.toString())

    @JvmStatic
    fun w(tag: String?, message: String?): Int = android.util.Log.w(tag, message.toString())

    @JvmStatic
    fun e(tag: String?, message: String?): Int = android.util.Log.e(tag, message.toString())

    @JvmStatic
    fun e(tag: String?, message: String?, t: Throwable?): Int = android.util.Log.e(tag, message, t)

    @JvmStatic
    fun debug(tag: String?, message: String?): Int = d(tag, message)

    @JvmStatic
    fun error(tag: String?, message: String?): Int = e(tag, message)

    /**
     * Logs the throwable's own message, which may be null, together with the throwable.
     */
    @JvmStatic
    fun error(tag: String?, t: Throwable): Int = e(tag, t.message, t)

    @JvmStatic
    fun write(tag: String?, message: String?): Int = i(tag, message)
}
