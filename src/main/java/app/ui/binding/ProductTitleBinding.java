/*
 * Gives typed access to the heading layout of a product, rooted in a ConstraintLayout, with a
 * title, divider, price, old price, badge, image and FlexboxLayout. There is no inflate, so bind
 * takes an already inflated view. It resolves the seven IDs in sequence and throws
 * NullPointerException with the name of the first missing one.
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

public final class ProductTitleBinding implements ViewBinding {
    public final TextView badge;
    /**
     * Plain View field: the divider is stored without a cast, whatever its class.
     */
    public final View divider;
    public final FlexboxLayout flexRow;
    public final ImageView image;
    public final TextView oldPrice;
    public final TextView price;
    private final ConstraintLayout rootView;
    public final TextView title;

    private ProductTitleBinding(ConstraintLayout rootView, TextView title, View divider, TextView price, TextView oldPrice, TextView badge, ImageView image, FlexboxLayout flexRow) {
        this.rootView = rootView;
        this.title = title;
        this.divider = divider;
        this.price = price;
        this.oldPrice = oldPrice;
        this.badge = badge;
        this.image = image;
        this.flexRow = flexRow;
    }

    public static ProductTitleBinding bind(View rootView) {
        View findChildViewById;
        int i = ResourceIdsPrimary.headingTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        // headingDivider is written to i within the condition. When headingTitle is the missing
        // one, short-circuiting leaves i unchanged, so the message names the title.
        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(rootView, (i = ResourceIdsPrimary.headingDivider))) != null) {
            i = ResourceIdsPrimary.headingPrice;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = ResourceIdsPrimary.headingOldPrice;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    i = ResourceIdsPrimary.headingBadge;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView4 != null) {
                        i = ResourceIdsPrimary.headingImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageView != null) {
                            // productFlexRow is the one ID here without the heading prefix; the
                            // details and summary bindings use the same ID.
                            i = ResourceIdsPrimary.productFlexRow;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, i);
                            if (flexboxLayout != null) {
                                // Each argument maps to the constructor parameter in the same
                                // position, so the lookup order and the field assignment must stay
                                // aligned.
                                return new ProductTitleBinding((ConstraintLayout) rootView, textView, findChildViewById, textView2, textView3, textView4, imageView, flexboxLayout);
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
