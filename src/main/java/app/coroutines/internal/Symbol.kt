package app.coroutines.internal

/**
 * Named marker object, shown as `<name>`.
 */
public class Symbol(
    @JvmField
    public val name: String
) {
    /**
     * For example, Symbol("CLOSED") prints as <CLOSED>.
     */
    override fun toString(): String = "<$name>"
}
