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

/**
 * Card with image, title, subtitle, price and footer under a LinearLayout root. It has no inflate
 * method and only binds a view already in a hierarchy, as DualItemBinding does for each item.
 */
public final class ProductCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private ProductCardBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView imageView,
            @NonNull final TextView titleView, @NonNull final TextView subtitleView,
            @NonNull final TextView priceView, @NonNull final ConstraintLayout footer) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footer = footer;
    }

    /**
     * Runs five lookups in the order image, title, subtitle, price, footer, and the first one
     * absent is named in the exception. When called from DualItemBinding, this exception reports
     * the problem, not DualItemBinding's own.
     */
    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = ColorIds.Y;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ColorIds.g0;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ColorIds.z5;
            final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ColorIds.n6;
            final TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ColorIds.o6;
            final ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast runs only after all five children were
            // found.
            return new ProductCardBinding((LinearLayout) rootView, imageView, titleView, subtitleView, priceView, footer);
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
