/*
 * Splash action that sets introAnimationFinished to true; no action resets it.
 */
package splash

object IntroAnimationFinished : SplashAction()
