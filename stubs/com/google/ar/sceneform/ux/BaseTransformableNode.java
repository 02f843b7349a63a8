/*
 * Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseTransformableNode (com.google.ar.sceneform.ux:sceneform-ux), which
 * no registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public abstract class BaseTransformableNode extends Node {
    private final TransformationSystem transformationSystem;

    public BaseTransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }

    public boolean select() {
        return transformationSystem.selectNode(this);
    }
}
