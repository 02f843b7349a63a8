/*
 * Stand-in for Sceneform's com.google.ar.sceneform.HitTestResult (com.google.ar.sceneform:core), which no registry here
 * serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform;

public class HitTestResult {
}
