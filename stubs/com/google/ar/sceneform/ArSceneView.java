/*
 * Stand-in for Sceneform's com.google.ar.sceneform.ArSceneView (com.google.ar.sceneform:core), which no registry here
 * serves. Only the members the app's AR screen calls.
 * A plain view: it starts no camera and no ARCore session of its own, so it has no frame (getArFrame is
 * null) and nothing is ever tracked.
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene();
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private Session session;

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scene getScene() {
        return scene;
    }

    public Session getSession() {
        return session;
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    /** No frame: the stand-in has no camera feed. */
    public Frame getArFrame() {
        return null;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public void resume() throws CameraNotAvailableException {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
