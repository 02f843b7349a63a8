/*
 * Binds a ConstraintLayout layout with one image view and three text views, giving callers typed
 * fields for them. inflate creates the view tree from StringIds.k0 and passes its root to bind.
 * bind either returns a binding holding every child or throws a NullPointerException that names
 * the missing id. bind does no other work, so binding the same root again yields a fresh holder
 * over the same views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ConstraintPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    private ConstraintPanelBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout container, @NonNull final TextView titleView,
            @NonNull final ImageView imageView, @NonNull final TextView labelView,
            @NonNull final TextView valueView) {
        this.rootView = rootView;
        this.container = container;
        this.titleView = titleView;
        this.imageView = imageView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    @NonNull
    public static ConstraintPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Unlike the other bindings with a container field, the root cast runs first here, so
            // a root that is not a ConstraintLayout fails with ClassCastException before any child
            // is searched.
            final ConstraintLayout container = (ConstraintLayout) rootView;

            id = ColorIds.W5;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ColorIds.X5;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ColorIds.Y5;
            final TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }
            // The four ids are checked in the order W5, X5, Y5, Z5; if Y5 and Z5 are both absent,
            // the message reports only Y5's resource name.
            id = ColorIds.Z5;
            final TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new ConstraintPanelBinding((ConstraintLayout) rootView, container, titleView, imageView, labelView, valueView);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(StringIds.k0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
