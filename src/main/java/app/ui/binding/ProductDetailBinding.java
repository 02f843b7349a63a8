/*
 * Binds a ConstraintLayout product view made of fifteen required children: two barriers, two
 * groups, three image views, seven text views and a spinner. inflate creates the layout from
 * ResourceIdsTertiary.productDetail and passes it to bind. bind checks every id in one long nested
 * chain and builds the binding only when all are found. The root view is kept twice, as
 * innerLayout and as the value getRoot returns, and the first missing id ends the chain and is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ProductDetailBinding implements ViewBinding {
    /**
     * Barrier and Group are ConstraintLayout helper views. bind finds them by id like any other
     * child and treats each as required, so a layout without them fails to bind.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierEnd;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final Group group;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final ImageView imageView;

    /**
     * Not a child: bind assigns the cast root view here and to rootLayout.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView flagIcon;

    /**
     * Same object as innerLayout; only this reference is returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Looked up between detailText and secondGroup in bind, even though it is declared here after
     * the root.
     */
    @NonNull
    public final TextView subText;

    /**
     * Parameter order mirrors the lookup order in bind, with innerLayout sitting where the root
     * cast happens. Many arguments share TextView or ImageView as type, so swapping two of them
     * would compile and silently bind the wrong views.
     */
    private ProductDetailBinding(ConstraintLayout rootLayout, Barrier barrier, Group group, ImageView imageView, TextView labelText, TextView valueText, ConstraintLayout innerLayout, Barrier barrierEnd, TextView captionText, TextView detailText, TextView subText, Group secondGroup, TextView badgeText, ImageView badgeIcon, TextView priceText, Spinner spinner, ImageView flagIcon) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.group = group;
        this.imageView = imageView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.innerLayout = innerLayout;
        this.barrierEnd = barrierEnd;
        this.captionText = captionText;
        this.detailText = detailText;
        this.subText = subText;
        this.secondGroup = secondGroup;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
        this.priceText = priceText;
        this.spinner = spinner;
        this.flagIcon = flagIcon;
    }

    public static ProductDetailBinding bind(View view) {
        // Lookups run in constructor-argument order. Each one runs only when every earlier one
        // succeeded, so the chain stops at the first absent child.
        int id = ResourceIdsPrimary.productBarrier;
        Barrier barrier = ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = ResourceIdsPrimary.productGroup;
            Group group = ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = ResourceIdsPrimary.productImage;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ResourceIdsPrimary.productLabelText;
                    TextView labelText = ViewBindings.findChildViewById(view, id);
                    if (labelText != null) {
                        id = ResourceIdsPrimary.productValueText;
                        TextView valueText = ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            // The cast sits between valueText and barrierEnd. A wrong root type
                            // therefore surfaces as ClassCastException only when the first five
                            // children exist; otherwise the missing-view exception comes first.
                            ConstraintLayout innerLayout = (ConstraintLayout) view;
                            id = ResourceIdsPrimary.productBarrierEnd;
                            Barrier barrierEnd = ViewBindings.findChildViewById(view, id);
                            if (barrierEnd != null) {
                                id = ResourceIdsPrimary.productCaptionText;
                                TextView captionText = ViewBindings.findChildViewById(view, id);
                                if (captionText != null) {
                                    id = ResourceIdsPrimary.productDetailText;
                                    TextView detailText = ViewBindings.findChildViewById(view, id);
                                    if (detailText != null) {
                                        id = ResourceIdsPrimary.productSubText;
                                        TextView subText = ViewBindings.findChildViewById(view, id);
                                        if (subText != null) {
                                            id = ResourceIdsPrimary.productSecondGroup;
                                            Group secondGroup = ViewBindings.findChildViewById(view, id);
                                            if (secondGroup != null) {
                                                id = ResourceIdsPrimary.productBadgeText;
                                                TextView badgeText = ViewBindings.findChildViewById(view, id);
                                                if (badgeText != null) {
                                                    id = ResourceIdsPrimary.productBadgeIcon;
                                                    ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
                                                    if (badgeIcon != null) {
                                                        id = ResourceIdsPrimary.productPriceText;
                                                        TextView priceText = ViewBindings.findChildViewById(view, id);
                                                        if (priceText != null) {
                                                            id = ResourceIdsPrimary.productSpinner;
                                                            Spinner spinner = ViewBindings.findChildViewById(view, id);
                                                            if (spinner != null) {
                                                                id = ResourceIdsPrimary.productFlagIcon;
                                                                ImageView flagIcon = ViewBindings.findChildViewById(view, id);
                                                                if (flagIcon != null) {
                                                                    // innerLayout is passed twice, once as the root and
                                                                    // once as the public innerLayout field.
                                                                    return new ProductDetailBinding(innerLayout, barrier, group, imageView, labelText, valueText, innerLayout, barrierEnd, captionText, detailText, subText, secondGroup, badgeText, badgeIcon, priceText, spinner, flagIcon);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if both spinner and flagIcon are missing, id was last set to productSpinner and
        // the flag lookup never runs, so only the spinner's name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Returning the unattached layout from inflate gives bind the product root. The layout is
        // added to parent only when attachToParent is true, and parent must then be non-null.
        View view = layoutInflater.inflate(ResourceIdsTertiary.productDetail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
