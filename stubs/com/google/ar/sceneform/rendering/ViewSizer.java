/*
 * Stand-in for Sceneform's com.google.ar.sceneform.rendering.ViewSizer (com.google.ar.sceneform:core), which no
 * registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.rendering;

public interface ViewSizer {
}
