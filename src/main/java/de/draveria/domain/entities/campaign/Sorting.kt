/*
 * Three sort orders; their declaration order fixes the ordinals, with STANDARD at 0.
 */
package de.draveria.domain.entities.campaign

enum class Sorting {
    STANDARD,
    PRICE,
    QUANTITY
}
