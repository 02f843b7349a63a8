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
    public final View divider;
    public final FlexboxLayout flexRow;
    public final ImageView image;
    public final TextView oldPrice;
    public final TextView price;
    private final ConstraintLayout rootView;
    public final TextView title;

    private ProductSummaryBinding(ConstraintLayout rootView2, TextView title2, View divider2, TextView price2, TextView oldPrice2, TextView badge2, ImageView image2, FlexboxLayout flexRow2) {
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
     * Required children are resolved one by one, and the first null stops the chain. i is updated
     * before every lookup, so the thrown message carries the resource name of the missing view.
     */
    public static ProductSummaryBinding bind(View rootView2) {
        View findChildViewById;
        int i = ResourceIdsPrimary.summaryTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, i);
        // The divider lookup sets i within the condition, which keeps the message correct when
        // only the divider is absent. Any View type is accepted for it.
        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(rootView2, (i = ResourceIdsPrimary.summaryDivider))) != null) {
            i = ResourceIdsPrimary.summaryPrice;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
            if (textView2 != null) {
                i = ResourceIdsPrimary.summaryOldPrice;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                if (textView3 != null) {
                    i = ResourceIdsPrimary.summaryBadge;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                    if (textView4 != null) {
                        i = ResourceIdsPrimary.summaryImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                        if (imageView != null) {
                            // productFlexRow is shared with the details and title bindings rather
                            // than prefixed like the other IDs here.
                            i = ResourceIdsPrimary.productFlexRow;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView2, i);
                            if (flexboxLayout != null) {
                                // A root that is not a ConstraintLayout fails this cast.
                                return new ProductSummaryBinding((ConstraintLayout) rootView2, textView, findChildViewById, textView2, textView3, textView4, imageView, flexboxLayout);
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
