/*
 * At startup, runs the blacklist-loading use case once and logs whether it completes or fails.
 */
package app.startup

import android.app.Application
import app.redirect.LoadBlacklistUseCase
import app.init.AppInitializer
import timber.log.Timber

class BlacklistedUrlsInitializer(
  private val initBlacklistedUrlsUseCase: LoadBlacklistUseCase
) : AppInitializer {

  override fun initialize(application: Application) {
    // onSuccess takes no argument, so execute signals completion without emitting a value; the
    // returned Disposable is not kept.
    initBlacklistedUrlsUseCase
        .execute()
        .subscribe(::onSuccess, ::onError)
  }

  private fun onSuccess() {
    Timber.d("initBlacklistedUrlsUseCase - onSuccess")
  }

  private fun onError(t: Throwable) {
    // The message is logged together with the throwable.
    Timber.e(t, "initBlacklistedUrlsUseCase - onError")
  }
}
