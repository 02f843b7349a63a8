/*
 * Stand-in for Sceneform's com.google.ar.sceneform.collision.CollisionShape (com.google.ar.sceneform:core),
 * which no registry here serves.
 */
package com.google.ar.sceneform.collision;

public abstract class CollisionShape {
}
