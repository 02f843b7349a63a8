/*
 * Data class holding a private, reassignable list of untyped steps.
 */
package app.onboarding

data class Onboarding(private var steps: List<Any>)
