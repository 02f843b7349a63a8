/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.Renderable (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.CollisionShape;

public abstract class Renderable {
    private CollisionShape collisionShape;

    public CollisionShape getCollisionShape() {
        return collisionShape;
    }

    public void setCollisionShape(CollisionShape collisionShape) {
        this.collisionShape = collisionShape;
    }
}
