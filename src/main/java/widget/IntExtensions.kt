package widget

/**
 * A resource id read with -1 as its default (TypedArray.getResourceId(index, -1)) as null when the
 * attribute was not set.
 */
fun Int.toNullableInt(): Int? = takeIf { it != -1 }
