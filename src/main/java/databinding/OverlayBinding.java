/*
 * Binds the overlay layout, whose ids come from the R class in package common, to its
 * ConstraintLayout root and to the appBar ComposeView found by id. inflate builds the tree and
 * passes its root to bind. bind throws a NullPointerException naming appBar's id if that view is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.R;

/**
 * Holds the views of the Dragonfly overlay's layout: its header and the nested navigation host.
 * All fields are set once in the constructor.
 */
public final class OverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView appBar;

    private OverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView appBar) {
        this.rootView = rootView;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached separately below so that bind receives the layout's root and not parent.
        View root = inflater.inflate(R.layout.overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // With a single lookup, a break here can only mean appBar is missing.
        missingId: {
            id = R.id.appBar;
            ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new OverlayBinding((ConstraintLayout) rootView, appBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
