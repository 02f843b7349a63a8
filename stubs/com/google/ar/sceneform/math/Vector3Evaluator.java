/*
 * Stand-in for Sceneform's com.google.ar.sceneform.math.Vector3Evaluator (com.google.ar.sceneform:core),
 * which no registry here serves: the TypeEvaluator the app animates a node's scale with.
 */
package com.google.ar.sceneform.math;

import android.animation.TypeEvaluator;

public class Vector3Evaluator implements TypeEvaluator<Vector3> {
    @Override
    public Vector3 evaluate(float fraction, Vector3 start, Vector3 end) {
        return Vector3.add(start, Vector3.subtract(end, start).scaled(fraction));
    }
}
