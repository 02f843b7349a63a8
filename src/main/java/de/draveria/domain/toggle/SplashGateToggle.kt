/*
 * The two Splash Gate variants that ClubAbTestingManager can report.
 */
package de.draveria.domain.toggle

enum class SplashGateToggle {
  OLD,
  NEW
}
