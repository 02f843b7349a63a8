/*
 * Binds a LinearLayout card holding an image, three text views and a ConstraintLayout, each found
 * by id below the root. It has no inflate of its own, so its only entry point is bind on a view
 * that already exists, as DualItemBinding does for each of its two cards. A missing child ends in
 * a NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;

public final class ProductCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ConstraintLayout and found under ColorIds.o6.
     */
    @NonNull
    public final ConstraintLayout sizeSpinner;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView availabilityNoteLabel;

    @NonNull
    public final TextView quantitySpinner;

    private ProductCardBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView arrowIcon,
            @NonNull final TextView quantitySpinner, @NonNull final TextView availabilityNoteLabel,
            @NonNull final TextView priceView, @NonNull final ConstraintLayout sizeSpinner) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.quantitySpinner = quantitySpinner;
        this.availabilityNoteLabel = availabilityNoteLabel;
        this.priceView = priceView;
        this.sizeSpinner = sizeSpinner;
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The five lookups run in the order Y, g0, z5, n6, o6; if g0 and o6 are both missing,
            // the message names only g0.
            id = ColorIds.Y;
            final ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = ColorIds.g0;
            // findChildViewById returns a generic type, so a view with this id that is not a
            // TextView fails the assignment with ClassCastException rather than being treated as
            // missing.
            final TextView quantitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (quantitySpinner == null) {
                break missingId;
            }

            id = ColorIds.z5;
            final TextView availabilityNoteLabel = ViewBindings.findChildViewById(rootView, id);
            if (availabilityNoteLabel == null) {
                break missingId;
            }

            id = ColorIds.n6;
            final TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ColorIds.o6;
            final ConstraintLayout sizeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sizeSpinner == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all five children are found.
            return new ProductCardBinding((LinearLayout) rootView, arrowIcon, quantitySpinner, availabilityNoteLabel, priceView, sizeSpinner);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
