/*
 * Binds a ConstraintLayout layout with one required ImageView, found by id beneath the root. Both
 * inflate overloads build the tree and pass it to bind, which returns the binding or throws,
 * naming the missing id. getRoot returns that ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ImageOverlayBinding2 implements ViewBinding {
    /**
     * Set only through bind, where imageView has already passed its null check.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    private ImageOverlayBinding2(final ConstraintLayout rootView, final ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageOverlayBinding2 bind(@NonNull final View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = ColorIds.G6;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast happens only after the lookup succeeds, so a root of the wrong type that
            // also lacks ColorIds.G6 reports the missing id rather than a ClassCastException.
            return new ImageOverlayBinding2((ConstraintLayout) rootView, imageView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageOverlayBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOverlayBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(StringIds.f, parent, false);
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
