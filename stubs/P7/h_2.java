/*
 * Stand-in for an obfuscated class of the app's AR renderer (a Sceneform ux fork: its package P7 sits where
 * com.google.ar.sceneform.ux does), which no registry here serves and whose own name could not be verified.
 * It holds the horizontal planes the AR screen hands over each frame for the model's translation
 * (ArActivity: horizontalPlanes.g(planes)). Only the member the app calls.
 */
package P7;

import com.google.ar.core.Plane;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    private final ArrayList<Plane> planes = new ArrayList<>();

    /** Replaces the planes; null clears them. */
    public void g(List<Plane> planes) {
        this.planes.clear();
        if (planes != null) {
            this.planes.addAll(planes);
        }
    }
}
