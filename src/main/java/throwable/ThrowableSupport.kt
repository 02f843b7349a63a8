package throwable

import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Base platform helpers: adding suppressed exceptions through reflection and
 * creating a [Random]. Subclasses may override them.
 */
open class ThrowableSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressed?.invoke(cause, exception)
    }

    open fun newRandom(): Random = Tj.b_2()

    // Reflective lookups; null when the runtime has no such method.
    private object ThrowableMethods {
        // Looked up once, on first access to the object, and a null here makes addSuppressed do
        // nothing.
        val addSuppressed: Method? = Throwable::class.java.methods.find {
            // The last parameter type must be Throwable.
            it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java
        }

        val getSuppressed: Method? = Throwable::class.java.methods.find {
            it.name == "getSuppressed"
        }
    }
}
