/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.Color (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.rendering;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a = 1f;

    public Color(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
