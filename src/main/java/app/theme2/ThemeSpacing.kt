package app.theme2

import f1.h_2

/**
 * Each value is computed once, when this file is initialized.
 */
val space4 = h_2.g(4)
val space8 = h_2.g(8)
val space16 = h_2.g(16)
val space32 = h_2.g(32)
