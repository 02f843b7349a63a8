/*
 * Defines shared values for ContentInfusion: the headline length limit and the right-alignment
 * marker.
 */
@file:JvmName("ContentInfusionKt")

package de.draveria.domain.entities.campaign

const val MAX_CHARS = 120
const val ALIGNMENT_RIGHT = "right"
