/*
 * Wraps a view tree whose root is itself an ArSceneView and exposes it both through getRoot() and
 * as sceneView. inflate builds the tree from R.layout.scene_view and hands the root to bind, which
 * does no child lookups, only a null check and a cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.ar.sceneform.ArSceneView;

import app.nav.R;

public final class SceneViewBinding implements ViewBinding {
    @NonNull
    private final ArSceneView rootView;

    @NonNull
    public final ArSceneView sceneView;

    private SceneViewBinding(@NonNull ArSceneView rootView, @NonNull ArSceneView sceneView) {
        this.rootView = rootView;
        this.sceneView = sceneView;
    }

    @Override
    @NonNull
    public ArSceneView getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scene_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the scene view, so a root of any other class throws ClassCastException here.
        ArSceneView sceneView = (ArSceneView) rootView;

        return new SceneViewBinding((ArSceneView) rootView, sceneView);
    }
}
