/*
 * Declares OnboardingActions, an empty sealed class with no members.
 */
package onboarding2

sealed class OnboardingActions
