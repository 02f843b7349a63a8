/*
 * Wraps a view that is itself an AppCompat Toolbar, exposing it both as the root and as the
 * toolbar field; there is no layout to inflate and no child lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    private final Toolbar root;
    public final Toolbar toolbar;

    private ToolbarBinding(
            @NonNull Toolbar root,
            @NonNull Toolbar toolbar) {

        this.root = root;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // A null root is rejected explicitly, with the parameter's name, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Toolbar toolbar = (Toolbar) rootView;
        return new ToolbarBinding(toolbar, toolbar);
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }
}
