/*
 * Binds a ConstraintLayout layout holding an image and two text views, offering them as typed
 * fields. inflate creates the tree and passes the root to bind. bind looks up each view by id in
 * the order image, subtitle, title and throws, naming the first one that is absent.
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

public final class ImageTextsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private ImageTextsBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView imageView,
            @NonNull final TextView subtitleView, @NonNull final TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static ImageTextsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // ColorIds.Y is also the id that ProductCardBinding uses for its arrowIcon, so both
            // layouts find an ImageView under the same id.
            id = ColorIds.Y;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ColorIds.s2;
            final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ColorIds.w2;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups, so a missing child is always
            // reported ahead of a wrong root type.
            return new ImageTextsBinding((ConstraintLayout) rootView, imageView, subtitleView, titleView);
        }
        // For example, a layout with the image and title but no ColorIds.s2 view stops at the
        // subtitle lookup, and the message carries s2's resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(StringIds.h0, parent, false);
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
