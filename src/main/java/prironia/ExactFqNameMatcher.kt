package prironia

// Finds the marker descriptor only for exactly the given fully-qualified name
internal class ExactFqNameMatcher(private val fqNameToMatch: Ak.c_2) : fk.e_2 {
    /**
     * Claims to be non-empty although its iterator yields nothing; only i returns the marker.
     */
    override fun isEmpty(): Boolean = false

    override fun i(fqName: Ak.c_2): EnhancedTypeDescriptor? {
        return if (fqName == fqNameToMatch)
            EnhancedTypeDescriptor
        else
            null
    }

    override fun iterator(): Iterator<fk.c_2> {
        // Always empty
        return listOf<fk.c_2>().iterator()
    }
}
