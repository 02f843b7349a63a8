package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailsBinding implements ViewBinding {
    public final TextView badge;
    public final View divider;
    public final FlexboxLayout flexRow;
    public final ImageView image;
    public final TextView oldPrice;
    public final TextView price;
    private final ConstraintLayout rootView;
    public final TextView title;

    private ProductDetailsBinding(ConstraintLayout rootView2, TextView title2, View divider2, TextView price2, TextView oldPrice2, TextView badge2, ImageView image2, FlexboxLayout flexRow2) {
        this.rootView = rootView2;
        this.title = title2;
        this.divider = divider2;
        this.price = price2;
        this.oldPrice = oldPrice2;
        this.badge = badge2;
        this.image = image2;
        this.flexRow = flexRow2;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. i is set
     * to that view's ID before each lookup, so the exception names the view that failed.
     */
    public static ProductDetailsBinding bind(View rootView2) {
        View findChildViewById;
        int i = ResourceIdsPrimary.detailsTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i);
        // The divider is taken as a plain View. i is assigned inside the condition, so it still
        // points at the divider if that lookup fails.
        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(rootView2, (i = ResourceIdsPrimary.detailsDivider))) != null) {
            i = ResourceIdsPrimary.detailsPrice;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
            if (textView2 != null) {
                i = ResourceIdsPrimary.detailsOldPrice;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (textView3 != null) {
                    i = ResourceIdsPrimary.detailsBadge;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                    if (textView4 != null) {
                        i = ResourceIdsPrimary.detailsImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                        if (imageView != null) {
                            // This flex row ID is the same one the summary and title bindings look
                            // up.
                            i = ResourceIdsPrimary.productFlexRow;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView2, i);
                            if (flexboxLayout != null) {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new ProductDetailsBinding((ConstraintLayout) rootView2, textView, findChildViewById, textView2, textView3, textView4, imageView, flexboxLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
