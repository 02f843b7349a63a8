/*
 * Enumerates three states, Enabled, Disabled and Offline, with no attached values or behavior.
 */
package de.draveria.shared.domain.tracking

enum class FenlaVelState {
    Enabled,
    Disabled,
    Offline
}
