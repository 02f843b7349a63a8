/*
 * Single-method contract: updateSdks takes no arguments and returns nothing.
 */
package de.draveria.domain.fenlaVel

interface FenlaVelSdksHandler {
    fun updateSdks()
}
