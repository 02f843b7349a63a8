/*
 * Gives typed access to an image, a text view and a divider view under a ConstraintLayout root,
 * which is also exposed as cardLayout. inflate builds the tree from StringIds.N0 and passes its
 * root to bind. bind casts the root, fetches the three children by id in order, and throws
 * NullPointerException naming the first id not found.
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

public final class ImageTextCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardText;

    /**
     * Typed as plain View, so the lookup accepts any view class under ColorIds.S1.
     */
    @NonNull
    public final View cardDivider;

    private ImageTextCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardLayout, @NonNull ImageView cardImage,
            @NonNull TextView cardText, @NonNull View cardDivider) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.cardImage = cardImage;
        this.cardText = cardText;
        this.cardDivider = cardDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the root; the root is added to
        // parent below only when attachToParent is true.
        View root = inflater.inflate(StringIds.N0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The cast comes before any lookup: a root of another class fails with
            // ClassCastException at once, while a ConstraintLayout root with a missing child
            // reaches the error path below.
            ConstraintLayout cardLayout = (ConstraintLayout) rootView;

            id = ColorIds.H0;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = ColorIds.I0;
            // If ColorIds.H0 was found but ColorIds.I0 is missing, id now holds ColorIds.I0, and
            // the message names its resource.
            TextView cardText = ViewBindings.findChildViewById(rootView, id);
            if (cardText == null) {
                break missingId;
            }

            id = ColorIds.S1;
            View cardDivider = ViewBindings.findChildViewById(rootView, id);
            if (cardDivider == null) {
                break missingId;
            }

            return new ImageTextCardBinding((ConstraintLayout) rootView, cardLayout, cardImage,
                    cardText, cardDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
