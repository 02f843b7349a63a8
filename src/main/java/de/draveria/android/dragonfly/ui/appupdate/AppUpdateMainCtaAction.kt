/*
 * Singleton action for the screen's main call to action; its toString yields "MainCta".
 */
package de.draveria.android.dragonfly.ui.appupdate

data object AppUpdateMainCtaAction : AppUpdateAction {
  override fun toString(): String = "MainCta"
}
