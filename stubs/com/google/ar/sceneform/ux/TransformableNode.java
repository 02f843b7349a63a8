/*
 * Stand-in for Sceneform's com.google.ar.sceneform.ux.TransformableNode (com.google.ar.sceneform.ux:sceneform-ux), which
 * no registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.ux;

public class TransformableNode extends BaseTransformableNode {
    private final ScaleController scaleController = new ScaleController();
    private final TranslationController translationController = new TranslationController();

    public TransformableNode(TransformationSystem transformationSystem) {
        super(transformationSystem);
    }

    public ScaleController getScaleController() {
        return scaleController;
    }

    public TranslationController getTranslationController() {
        return translationController;
    }
}
