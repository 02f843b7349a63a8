/*
 * Binds a ConstraintLayout panel with a title, two dividers, a description and a price text.
 * inflate, which requires a parent, loads the layout and calls bind. bind finds the five children
 * by id in a fixed order, then casts the root for both rootView and the public contentLayout
 * field, so those two are one object. A missing child ends in a NullPointerException carrying the
 * resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class TextPanelBinding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order, with contentLayout last, unlike the field order.
     */
    private TextPanelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView titleText,
                              @NonNull View dividerTop,
                              @NonNull View dividerBottom,
                              @NonNull TextView descriptionText,
                              @NonNull TextView priceText,
                              @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent lends layout parameters only. When attachToParent is true, the root is added
        // by addView.
        View root = inflater.inflate(ResourceIdsTertiary.textPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPanelBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, which is the one reported after a break.
        int id;
        // Left early with the id of the first required view that is missing.
        missingId: {
            id = ResourceIdsPrimary.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The two dividers have distinct ids, so a layout with only one of them fails binding
            // at the other.
            id = ResourceIdsPrimary.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // The cast comes after all five lookups. A root of the wrong type with, say, priceText
            // absent reports the missing price id, not a ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new TextPanelBinding((ConstraintLayout) rootView, titleText, dividerTop,
                    dividerBottom, descriptionText, priceText, contentLayout);
        }
        // For a layout missing both dividers, titleText passes and id stays at dividerTop, so that
        // name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
