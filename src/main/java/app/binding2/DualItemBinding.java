/*
 * Binds a LinearLayout that holds two copies of the product card layout and wraps each copy in its
 * own ProductCardBinding. bind locates each card root by id and binds its children at once, so a
 * failure inside either card surfaces as that card's own exception. inflate builds the tree and
 * feeds its root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class DualItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ProductCardBinding firstItem;

    @NonNull
    public final ProductCardBinding secondItem;

    private DualItemBinding(@NonNull final LinearLayout rootView, @NonNull final ProductCardBinding firstItem,
            @NonNull final ProductCardBinding secondItem, @NonNull final LinearLayout content) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.content = content;
    }

    @NonNull
    public static DualItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = ColorIds.Q3;
            final View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            // If this card lacks, for example, its ColorIds.n6 child, ProductCardBinding.bind
            // throws naming n6, and the lookup of ColorIds.a6 below never runs.
            final ProductCardBinding binding_firstItem = ProductCardBinding.bind(firstItem);

            id = ColorIds.a6;
            final View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            // Both cards use the same child ids, but each ProductCardBinding.bind searches only
            // beneath the card root found here, so the two cards' views stay apart.
            final ProductCardBinding binding_secondItem = ProductCardBinding.bind(secondItem);

            // The root cast runs last, after both cards have bound.
            final LinearLayout content = (LinearLayout) rootView;

            return new DualItemBinding((LinearLayout) rootView, binding_firstItem, binding_secondItem, content);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DualItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(StringIds.c1, parent, false);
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
