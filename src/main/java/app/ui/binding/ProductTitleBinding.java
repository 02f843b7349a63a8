package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

import com.google.android.flexbox.FlexboxLayout;

public final class ProductTitleBinding implements ViewBinding {
    public final TextView badge;
    public final View divider;
    public final FlexboxLayout flexRow;
    public final ImageView image;
    public final TextView oldPrice;
    public final TextView price;
    private final ConstraintLayout rootView;
    public final TextView title;

    private ProductTitleBinding(ConstraintLayout rootView2, TextView title2, View divider2, TextView price2, TextView oldPrice2, TextView badge2, ImageView image2, FlexboxLayout flexRow2) {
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
     * Finds the heading views in order and gives up at the first absent one. i tracks the ID being
     * looked up, so the exception reports it by resource name.
     */
    public static ProductTitleBinding bind(View rootView2) {
        View findChildViewById;
        int i = ResourceIdsPrimary.headingTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i);
        // Assigning i inside the condition keeps the reported ID right when the divider, taken as
        // a bare View, is the missing one.
        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(rootView2, (i = ResourceIdsPrimary.headingDivider))) != null) {
            i = ResourceIdsPrimary.headingPrice;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
            if (textView2 != null) {
                i = ResourceIdsPrimary.headingOldPrice;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (textView3 != null) {
                    i = ResourceIdsPrimary.headingBadge;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                    if (textView4 != null) {
                        i = ResourceIdsPrimary.headingImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                        if (imageView != null) {
                            // This is the same flex row ID as in the details and summary bindings.
                            i = ResourceIdsPrimary.productFlexRow;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView2, i);
                            if (flexboxLayout != null) {
                                // Casting the root assumes a ConstraintLayout, and any other root
                                // type throws here.
                                return new ProductTitleBinding((ConstraintLayout) rootView2, textView, findChildViewById, textView2, textView3, textView4, imageView, flexboxLayout);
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
