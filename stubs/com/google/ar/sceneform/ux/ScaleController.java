/*
 * Stand-in for Sceneform's com.google.ar.sceneform.ux.ScaleController (com.google.ar.sceneform.ux:sceneform-ux), which
 * no registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.ux;

public class ScaleController extends BaseTransformationController {
}
