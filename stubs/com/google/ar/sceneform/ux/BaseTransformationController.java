/*
 * Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseTransformationController (com.google.ar.sceneform.ux:sceneform-ux), which
 * no registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.ux;

public abstract class BaseTransformationController {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
