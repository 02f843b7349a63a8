/*
 * Stand-in for Sceneform's com.google.ar.sceneform.collision.Box (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class Box extends CollisionShape {
    private final Vector3 size;
    private final Vector3 center;

    public Box(Vector3 size, Vector3 center) {
        this.size = size;
        this.center = center;
    }

    public Vector3 getSize() {
        return size;
    }

    public Vector3 getCenter() {
        return center;
    }
}
