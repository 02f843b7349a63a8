/*
 * Stand-in for Sceneform's com.google.ar.sceneform.Node (com.google.ar.sceneform:core), which no registry here
 * serves. Only the members the app's AR screen calls.
 * Positions and rotations are kept as set; nothing is drawn.
 */
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Light;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    NodeParent parent;
    private Vector3 localPosition = new Vector3();
    private Vector3 localScale = Vector3.one();
    private Quaternion localRotation = new Quaternion();
    private Vector3 lookDirection;
    private boolean enabled = true;
    private Renderable renderable;
    private Light light;

    public Vector3 getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = position;
    }

    public Vector3 getLocalScale() {
        return localScale;
    }

    public void setLocalScale(Vector3 scale) {
        localScale = scale;
    }

    public Quaternion getLocalRotation() {
        return localRotation;
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation;
    }

    /** The parent's world position plus this node's local position (scale and rotation not applied). */
    public Vector3 getWorldPosition() {
        return parent instanceof Node
                ? Vector3.add(((Node) parent).getWorldPosition(), localPosition)
                : localPosition;
    }

    public Quaternion getWorldRotation() {
        return parent instanceof Node
                ? Quaternion.multiply(((Node) parent).getWorldRotation(), localRotation)
                : localRotation;
    }

    public void setLookDirection(Vector3 lookDirection) {
        this.lookDirection = lookDirection;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Enabled, and in a scene through active parents. */
    public boolean isActive() {
        if (!enabled) {
            return false;
        }
        if (parent instanceof Node) {
            return ((Node) parent).isActive();
        }
        return parent instanceof Scene;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public void setLight(Light light) {
        this.light = light;
    }
}
