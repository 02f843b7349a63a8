package app.enums

/**
 * A list of values of the enum type [E].
 */
interface EnumList<E : Enum<E>> : List<E>
