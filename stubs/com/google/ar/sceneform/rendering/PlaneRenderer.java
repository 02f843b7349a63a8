/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.PlaneRenderer (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    private boolean enabled = true;
    private boolean visible = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
