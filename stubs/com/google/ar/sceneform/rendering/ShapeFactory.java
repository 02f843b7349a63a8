/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.ShapeFactory (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 * The cube it makes has only its collision box: there is no renderer here.
 */
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        ModelRenderable cube = new ModelRenderable();
        cube.setCollisionShape(new Box(size, center));
        return cube;
    }
}
