package app.startup

import android.app.Application
import app.redirect.LoadBlacklistUseCase
import app.init.AppInitializer
import nn.a_2

class BlacklistedUrlsInitializer(
  private val initBlacklistedUrlsUseCase: LoadBlacklistUseCase
) : AppInitializer {

  /**
   * Load outcome is only logged; neither path rethrows.
   */
  override fun initialize(application: Application) {
    initBlacklistedUrlsUseCase
        .execute()
        .v(::onSuccess, ::onError)
  }

  private fun onSuccess() {
    a_2.a.a("initBlacklistedUrlsUseCase - onSuccess")
  }

  private fun onError(t: Throwable) {
    // Only the message is logged, not the throwable.
    a_2.a.c("initBlacklistedUrlsUseCase - onError")
  }
}
