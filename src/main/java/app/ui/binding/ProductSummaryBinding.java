/*
 * Gives typed access to a product summary layout rooted in a ConstraintLayout: title, price, old
 * price, badge, image, a divider and a FlexboxLayout row. There is no inflate method, so callers
 * pass an existing view to bind. bind checks seven IDs one after another and throws
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

import com.google.android.flexbox.FlexboxLayout;

public final class ProductSummaryBinding implements ViewBinding {
    public final TextView badge;
    /**
     * Typed as View, so the divider lookup needs no cast and accepts any view class.
     */
    public final View divider;
    public final FlexboxLayout flexRow;
    public final ImageView image;
    public final TextView oldPrice;
    public final TextView price;
    private final ConstraintLayout rootView;
    public final TextView title;

    private ProductSummaryBinding(ConstraintLayout rootView, TextView title, View divider, TextView price, TextView oldPrice, TextView badge, ImageView image, FlexboxLayout flexRow) {
        this.rootView = rootView;
        this.title = title;
        this.divider = divider;
        this.price = price;
        this.oldPrice = oldPrice;
        this.badge = badge;
        this.image = image;
        this.flexRow = flexRow;
    }

    public static ProductSummaryBinding bind(View rootView) {
        View findChildViewById;
        int i = ResourceIdsPrimary.summaryTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        // Assigning summaryDivider to i in the condition keeps the error message accurate when
        // only the divider is missing. A missing title leaves i at summaryTitle.
        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(rootView, (i = ResourceIdsPrimary.summaryDivider))) != null) {
            i = ResourceIdsPrimary.summaryPrice;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = ResourceIdsPrimary.summaryOldPrice;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    i = ResourceIdsPrimary.summaryBadge;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView4 != null) {
                        i = ResourceIdsPrimary.summaryImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageView != null) {
                            // The flex row uses the same productFlexRow ID as the details and
                            // title bindings. Every other lookup here uses a summary ID.
                            i = ResourceIdsPrimary.productFlexRow;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, i);
                            if (flexboxLayout != null) {
                                // The cast to ConstraintLayout runs only after all seven children
                                // are found, so a wrong root type surfaces as ClassCastException.
                                return new ProductSummaryBinding((ConstraintLayout) rootView, textView, findChildViewById, textView2, textView3, textView4, imageView, flexboxLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
