/*
 * Wraps a layout whose root is a bare FrameLayout with no child views to bind, so bind only checks
 * and casts the view it receives.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import res.LayoutIds;

public final class FrameRootBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    private FrameRootBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameRootBinding bind(@NonNull View view) {
        // Explicit check despite the @NonNull annotation, which is not enforced at runtime. The
        // message names the argument's role, not a resource.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A view of any other class throws ClassCastException here.
        return new FrameRootBinding((FrameLayout) view);
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. attachToParent true with a null parent throws from
        // addView.
        View root = inflater.inflate(LayoutIds.frameRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
