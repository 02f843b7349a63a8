/*
 * Contract for app-level settings, mixing read-only flags, mutable properties and setter methods.
 * Club membership is the only nullable value.
 */
package user.settings

interface AppPreferences {

    val clubMember: Boolean?
    fun setClubMember(isClub: Boolean)
    val isAppOpenedOnce: Boolean
    var storedAppVersionCode: Int
    var lastSyncTimestamp: Long
    fun setTrackingEnabled(enabled: Boolean)
    fun setRatingPromptShouldAskAgain(shouldAskAgain: Boolean)
    fun setPermissionPromptShouldAskAgain(shouldAskAgain: Boolean)
    val isTimeMachineEnabled: Boolean
    val isOnboardingCompleted: Boolean

}
