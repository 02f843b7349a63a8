/*
 * Binds a LinearLayout that holds a HomeSliderView, two divider views and four text views for
 * title, description, price and footer. inflate builds the layout from
 * ResourceIdsTertiary.homeSlider and hands it to bind. bind checks each child in a fixed chain,
 * slider first and footer last, and uses the root view both as contentLayout and as the value
 * getRoot returns. A missing child stops the chain and becomes a NullPointerException whose
 * message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;
import de.draveria.shared.view.HomeSliderView;

public final class HomeSliderBinding implements ViewBinding {
    /**
     * Same object as rootLayout; bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as plain View, so any view class found under this id is accepted, and the same holds
     * for secondDivider.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final HomeSliderView sliderView;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Arguments follow lookup order, with the root first and contentLayout placed where bind
     * performs the cast. Several arguments share a type, so a swapped pair would compile and
     * silently bind the wrong views.
     */
    private HomeSliderBinding(LinearLayout rootLayout, HomeSliderView sliderView, LinearLayout contentLayout, TextView titleText, View firstDivider, View secondDivider, TextView descriptionText, TextView priceText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.sliderView = sliderView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    /**
     * Seven lookups run in the order slider, title, first divider, second divider, description,
     * price, footer. Each runs only after the previous one succeeded.
     */
    public static HomeSliderBinding bind(View view) {
        int id = ResourceIdsPrimary.homeSliderView;
        HomeSliderView sliderView = ViewBindings.findChildViewById(view, id);
        if (sliderView != null) {
            // The cast runs only once the slider is found. A missing slider is therefore reported
            // even when the root is not a LinearLayout, while after this point a wrong root type
            // throws ClassCastException.
            LinearLayout contentLayout = (LinearLayout) view;
            id = ResourceIdsPrimary.homeSliderTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIdsPrimary.homeSliderFirstDivider;
                View firstDivider = ViewBindings.findChildViewById(view, id);
                if (firstDivider != null) {
                    id = ResourceIdsPrimary.homeSliderSecondDivider;
                    View secondDivider = ViewBindings.findChildViewById(view, id);
                    if (secondDivider != null) {
                        id = ResourceIdsPrimary.homeSliderDescription;
                        TextView descriptionText = ViewBindings.findChildViewById(view, id);
                        if (descriptionText != null) {
                            id = ResourceIdsPrimary.homeSliderPrice;
                            TextView priceText = ViewBindings.findChildViewById(view, id);
                            if (priceText != null) {
                                id = ResourceIdsPrimary.homeSliderFooter;
                                TextView footerText = ViewBindings.findChildViewById(view, id);
                                if (footerText != null) {
                                    return new HomeSliderBinding(contentLayout, sliderView, contentLayout, titleText, firstDivider, secondDivider, descriptionText, priceText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if both dividers are missing, id was last set to homeSliderFirstDivider and the
        // second divider is never checked, so only the first divider's name appears.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The new layout is returned by inflate itself because it is not attached there. It joins
        // parent only through the explicit addView when attachToParent is true.
        View view = layoutInflater.inflate(ResourceIdsTertiary.homeSlider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
