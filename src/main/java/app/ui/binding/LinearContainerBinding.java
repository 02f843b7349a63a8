/*
 * Binds a layout made only of a LinearLayout root, exposed as container as well as through
 * getRoot. Both fields hold the same view, since bind casts the root once for each.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.campaign2.ResourceIdsTertiary;

public final class LinearContainerBinding implements ViewBinding{

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;

    private LinearContainerBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters. Attaching is done by addView when asked, which
        // needs a parent.
        View root = inflater.inflate(ResourceIdsTertiary.linearContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearContainerBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView. A root that is not a LinearLayout
        // fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearContainerBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
