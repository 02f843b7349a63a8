/*
 * Binds a LinearLayout row with a text label and a nested LinearLayout, both found by id, and
 * exposes them as fields. inflate builds the row, and bind resolves the two children, throwing a
 * NullPointerException that names whichever id it fails on first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a descendant found under ColorIds.H6, not the root itself, because findChildViewById
     * searches only below rootView.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView label;

    private LinearRowBinding(@NonNull final LinearLayout rootView, @NonNull final TextView label,
            @NonNull final LinearLayout content) {
        this.rootView = rootView;
        this.label = label;
        this.content = content;
    }

    @NonNull
    public static LinearRowBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Order matters for the message: if H5 and H6 are both absent, only H5 is named.
            id = ColorIds.H5;
            final TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ColorIds.H6;
            final LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass.
            return new LinearRowBinding((LinearLayout) rootView, label, content);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is attached to parent only when attachToParent is true; otherwise placing it is
        // left to the caller.
        final View root = inflater.inflate(StringIds.b1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
