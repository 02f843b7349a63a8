/*
 * Declares a single callback that asks an implementer to start an animation.
 */
package de.draveria.android.presentation.fragments.callbacks;

public interface AnimatorCallback {

    void startAnimation();

}
