/*
 * Stand-in for an obfuscated class of the app's AR renderer (a Sceneform ux fork), which no registry here
 * serves and whose own name could not be verified: the fork's translation controller, a
 * com.google.ar.sceneform.ux.TranslationController that reports motion to a listener (z). With no
 * renderer and no tracking here, no motion is ever reported.
 */
package P7;

import com.google.ar.sceneform.ux.TranslationController;

public class y_2 extends TranslationController {
    private n_2 listener;

    public void z(n_2 listener) {
        this.listener = listener;
    }
}
