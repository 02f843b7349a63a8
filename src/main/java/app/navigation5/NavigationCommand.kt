/*
 * Closed set of navigation targets. Club and Shop default both deeplink and referrer to null,
 * while Dragonfly needs both passed explicitly even though either may be null. The Play Store and
 * browser fallback need a non-null link, and Back and Start are singleton objects with no data.
 */
package app.navigation5

sealed class NavigationCommand {
    data class NavigateToClub(
        val deeplinkUrl: String? = null,
        val referrer: String? = null
    ) : NavigationCommand()

    data class NavigateToDragonfly(
        val deeplinkUrl: String?,
        val referrer: String?
    ) : NavigationCommand()

    data class NavigateToPlayStore(val deeplinkUrl: String) : NavigationCommand()

    data class NavigateToBrowserFallback(val deeplinkUrl: String) : NavigationCommand()

    data class NavigateToShop(
        val deeplinkUrl: String? = null,
        val referrer: String? = null
    ) : NavigationCommand()

    object NavigateBack : NavigationCommand()

    object NavigateToStart : NavigationCommand()

    class NavigateToOnBoarding protected constructor() : NavigationCommand() {

        private var _onBoardingData: String? = null
        val onBoardingData: String?
            get() = _onBoardingData

        /**
         * Equality and hashCode use only the onboarding data, so instances compare the way a data
         * class would.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToOnBoarding) return false
            return _onBoardingData == other._onBoardingData
        }

        override fun hashCode(): Int = _onBoardingData?.hashCode() ?: 0

        override fun toString(): String = "NavigateToOnBoarding(onBoardingData=$_onBoardingData)"

    }

}
