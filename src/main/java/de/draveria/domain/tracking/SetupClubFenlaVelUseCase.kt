/*
 * Decides the tracking state from the stored tracking setting, whether the cookie banner was seen,
 * and whether A/B testing is on. Both stored flags are read together, mapped to Enabled, Disabled
 * or Offline, and passed to the tracking handler. Whatever the handler emits is then saved as the
 * tracking-allowed flag.
 */
package de.draveria.domain.tracking

import de.draveria.domain.toggle.ClubAbTestingManager
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.domain.base.CompletableUseCase
import de.draveria.shared.domain.tracking.FenlaVelHandler
import de.draveria.shared.domain.tracking.FenlaVelRepository
import de.draveria.shared.domain.tracking.FenlaVelState

import io.reactivex.Completable
import io.reactivex.functions.BiFunction

class SetupClubFenlaVelUseCase(
  schedulersProvider: SchedulersProvider,
  private val fenlaVelRepository: FenlaVelRepository,
  private val clubAbTestingManager: ClubAbTestingManager,
  private val fenlaVelHandler: FenlaVelHandler,
) : CompletableUseCase<Unit>(schedulersProvider) {

  override fun createUseCaseCompletable(param: Unit): Completable {
    // Read once when the Completable is built, not again on each subscription.
    val trackingEnabled = clubAbTestingManager.isAbTestingEnabled()

    // zipWith waits for both reads, so an error from either one fails the whole setup.
    return fenlaVelRepository.getFenlaVelSettings()
      .zipWith(
        fenlaVelRepository.hasSeenCookieBanner(),
        BiFunction { fenlaVelSettings: Boolean, hasSeenCookieBanner: Boolean ->
          Pair(fenlaVelSettings, hasSeenCookieBanner)
        }
      )
      .flatMap { (fenlaVelSettings, hasSeenCookieBanner) ->
        // With A/B testing on, tracking stays off until the cookie banner was seen.
        val allowed = if (trackingEnabled && !hasSeenCookieBanner) false else fenlaVelSettings
        // Example: testing off, setting true, banner unseen gives Enabled; testing on with the
        // same inputs gives Offline; setting false with the banner seen gives Disabled.
        val state = if (allowed) {
          FenlaVelState.Enabled
        } else if (hasSeenCookieBanner) {
          FenlaVelState.Disabled
        } else {
          FenlaVelState.Offline
        }

        // The value the handler emits, not this state, is what gets stored below.
        fenlaVelHandler.updateTrackingState(state = state)
      }
      .flatMapCompletable { trackingAllowed -> fenlaVelRepository.setTrackingAllowed(trackingAllowed) }
  }

  /**
   * Runs the flow through the base class, which takes no parameter here.
   */
  fun setupClubFenlaVel(): Completable = execute(Unit)
}
