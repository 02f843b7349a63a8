/*
 * Stand-in for Sceneform's com.google.ar.sceneform.ux.SelectionVisualizer (com.google.ar.sceneform.ux:sceneform-ux), which
 * no registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.ux;

public interface SelectionVisualizer {
    void applySelectionVisual(BaseTransformableNode node);

    void removeSelectionVisual(BaseTransformableNode node);
}
