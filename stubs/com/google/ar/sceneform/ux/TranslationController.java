/*
 * Stand-in for Sceneform's com.google.ar.sceneform.ux.TranslationController (com.google.ar.sceneform.ux:sceneform-ux), which
 * no registry here serves. Only the members the app's AR screen calls.
 */
package com.google.ar.sceneform.ux;

import com.google.ar.core.Plane;

import java.util.EnumSet;

public class TranslationController extends BaseTransformationController {
    private EnumSet<Plane.Type> allowedPlaneTypes = EnumSet.allOf(Plane.Type.class);

    public void setAllowedPlaneTypes(EnumSet<Plane.Type> allowedPlaneTypes) {
        this.allowedPlaneTypes = allowedPlaneTypes;
    }

    public EnumSet<Plane.Type> getAllowedPlaneTypes() {
        return allowedPlaneTypes;
    }
}
