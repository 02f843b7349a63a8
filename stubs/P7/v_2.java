/*
 * Stand-in for an obfuscated class of the app's AR renderer (a Sceneform ux fork), which no registry here
 * serves and whose own name could not be verified: the fork's transformable node, a
 * com.google.ar.sceneform.ux.TransformableNode built with the horizontal planes it may be moved on
 * (P7.h_2), whose translation controller is the fork's P7.y_2.
 */
package P7;

import com.google.ar.sceneform.ux.TransformableNode;
import com.google.ar.sceneform.ux.TransformationSystem;

public class v_2 extends TransformableNode {
    private final h_2 planes;
    private final y_2 translationController = new y_2();

    public v_2(TransformationSystem transformationSystem, h_2 planes) {
        super(transformationSystem);
        this.planes = planes;
    }

    @Override
    public y_2 getTranslationController() {
        return translationController;
    }
}
