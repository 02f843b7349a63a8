/*
 * Stand-in for Sceneform's com.google.ar.sceneform.Scene (com.google.ar.sceneform:core), which no registry here
 * serves. Only the members the app's AR screen calls.
 * Listeners are kept; with no renderer here no frame update ever arrives.
 */
package com.google.ar.sceneform;

import android.view.MotionEvent;

import java.util.ArrayList;

public class Scene extends NodeParent {
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    public interface OnPeekTouchListener {
        void onPeekTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private final Camera camera = new Camera();
    private final Sun sunlight = new Sun();
    private final ArrayList<OnUpdateListener> updateListeners = new ArrayList<>();
    private final ArrayList<OnPeekTouchListener> peekTouchListeners = new ArrayList<>();

    public Camera getCamera() {
        return camera;
    }

    public Sun getSunlight() {
        return sunlight;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        if (!updateListeners.contains(listener)) {
            updateListeners.add(listener);
        }
    }

    public void removeOnUpdateListener(OnUpdateListener listener) {
        updateListeners.remove(listener);
    }

    public void addOnPeekTouchListener(OnPeekTouchListener listener) {
        if (!peekTouchListeners.contains(listener)) {
            peekTouchListeners.add(listener);
        }
    }
}
