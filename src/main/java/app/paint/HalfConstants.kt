package app.paint

/**
 * 1 in Half
 */
private val ONE: Half = Half.fromFloat(1f)

/**
 * -1 in Half
 */
private val NEG_ONE: Half = Half.fromFloat(-1f)

/**
 * 0.5f, given as raw float bits
 */
val half: Float = java.lang.Float.intBitsToFloat(1056964608)
