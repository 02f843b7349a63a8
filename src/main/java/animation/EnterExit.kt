/*
 * Wraps a label string in an inline value class that has exactly two instances, enter and exit.
 */
package animation

@kotlin.jvm.JvmInline
public value class EnterExit private constructor(private val value: String) {
    override fun toString(): String = value

    public companion object {
        public val enter: EnterExit = EnterExit("Enter")

        public val exit: EnterExit = EnterExit("Exit")
    }
}
