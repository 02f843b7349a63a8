/*
 * Factory functions that create a typed preference key from a name, one for each supported value
 * type.
 */
package app.preferences

/**
 * The type only fixes what get returns at compile time, so booleanKey and stringKey called with
 * the same name produce equal keys.
 */
fun booleanKey(name: String): Preferences.Key<Boolean> {
    val key = Preferences.Key<Boolean>(name)
    return key
}

fun doubleKey(name: String): Preferences.Key<Double> {
    val key = Preferences.Key<Double>(name)
    return key
}

fun floatKey(name: String): Preferences.Key<Float> {
    val key = Preferences.Key<Float>(name)
    return key
}

fun intKey(name: String): Preferences.Key<Int> {
    val key = Preferences.Key<Int>(name)
    return key
}

fun longKey(name: String): Preferences.Key<Long> {
    val key = Preferences.Key<Long>(name)
    return key
}

fun stringKey(name: String): Preferences.Key<String> {
    val key = Preferences.Key<String>(name)
    return key
}

fun stringSetKey(name: String): Preferences.Key<Set<String>> {
    val key = Preferences.Key<Set<String>>(name)
    return key
}
