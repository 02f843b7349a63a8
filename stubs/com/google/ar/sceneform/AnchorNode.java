/*
 * Stand-in for Sceneform's com.google.ar.sceneform.AnchorNode (com.google.ar.sceneform:core), which no registry here
 * serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;

public class AnchorNode extends Node {
    private final Anchor anchor;

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
    }

    public Anchor getAnchor() {
        return anchor;
    }
}
