/*
 * Stand-in for an obfuscated interface of the app's AR renderer (a Sceneform ux fork), which no registry here
 * serves and whose own name could not be verified: the listener of the fork's translation controller
 * (P7.y_2.z), told of a node's motion (C, E, w) and of an anchor plane change that failed (G). The members
 * as ArActivity implements them.
 */
package P7;

import com.google.ar.sceneform.ux.BaseTransformableNode;

public interface n_2 {
    void C(BaseTransformableNode node);

    void E(BaseTransformableNode node);

    void w(BaseTransformableNode node);

    void G(Exception exception);
}
