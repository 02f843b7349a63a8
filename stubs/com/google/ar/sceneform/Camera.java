/*
 * Stand-in for Sceneform's com.google.ar.sceneform.Camera (com.google.ar.sceneform:core), which no registry here
 * serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform;

public class Camera extends Node {
    private float nearClipPlane = 0.01f;
    private float farClipPlane = 30f;

    public void setNearClipPlane(float nearClipPlane) {
        this.nearClipPlane = nearClipPlane;
    }

    public void setFarClipPlane(float farClipPlane) {
        this.farClipPlane = farClipPlane;
    }
}
