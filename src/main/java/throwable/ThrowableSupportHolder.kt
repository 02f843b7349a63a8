/*
 * Holds one ThrowableSupport instance, created once when the object is first accessed.
 */
package throwable

object ThrowableSupportHolder {
    val support: ThrowableSupport = Mj.a_2()
}
