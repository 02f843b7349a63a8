/*
 * Gives typed access to the title, prices, badge, image, divider and flex row of a
 * ConstraintLayout-rooted product layout. There is no inflate, so the view must already be
 * inflated. bind looks up seven IDs in sequence and throws NullPointerException naming the first
 * one it cannot find.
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

public final class ProductDetailsBinding implements ViewBinding {
    public final TextView badge;
    /**
     * Held as a plain View, so any view type with the divider ID is accepted without a cast.
     */
    public final View divider;
    public final FlexboxLayout flexRow;
    public final ImageView image;
    public final TextView oldPrice;
    public final TextView price;
    private final ConstraintLayout rootView;
    public final TextView title;

    private ProductDetailsBinding(ConstraintLayout rootView, TextView title, View divider, TextView price, TextView oldPrice, TextView badge, ImageView image, FlexboxLayout flexRow) {
        this.rootView = rootView;
        this.title = title;
        this.divider = divider;
        this.price = price;
        this.oldPrice = oldPrice;
        this.badge = badge;
        this.image = image;
        this.flexRow = flexRow;
    }

    public static ProductDetailsBinding bind(View rootView) {
        View findChildViewById;
        int i = ResourceIdsPrimary.detailsTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        // The divider ID is assigned to i inside the condition. If the title is missing,
        // short-circuiting skips that assignment and the message names detailsTitle instead.
        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(rootView, (i = ResourceIdsPrimary.detailsDivider))) != null) {
            i = ResourceIdsPrimary.detailsPrice;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = ResourceIdsPrimary.detailsOldPrice;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    i = ResourceIdsPrimary.detailsBadge;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView4 != null) {
                        i = ResourceIdsPrimary.detailsImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageView != null) {
                            // This flex row ID is shared with the summary and title bindings,
                            // while the other six IDs carry the details prefix.
                            i = ResourceIdsPrimary.productFlexRow;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, i);
                            if (flexboxLayout != null) {
                                // Argument order matches the constructor: root, title, divider,
                                // price, old price, badge, image, flex row. Two adjacent TextViews
                                // swapped would still compile.
                                return new ProductDetailsBinding((ConstraintLayout) rootView, textView, findChildViewById, textView2, textView3, textView4, imageView, flexboxLayout);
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
