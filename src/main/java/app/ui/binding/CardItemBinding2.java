/*
 * Binds a card layout whose root is a CardView to typed fields for its label, icon, divider,
 * value, detail and badge views. Both inflate overloads load the layout and pass the new root to
 * bind. bind looks the six children up by id in a fixed order and builds the instance only once
 * all of them are found. The root fills both the private rootView behind getRoot and the public
 * cardView field, so they are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class CardItemBinding2 implements ViewBinding{

    @NonNull
    private final CardView rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    /**
     * Parameters follow the lookup order in bind, not the field order, and the only call, in bind,
     * has to keep the two matching.
     */
    private CardItemBinding2(@NonNull CardView rootView,
                              @NonNull TextView labelText,
                              @NonNull ImageView iconImage,
                              @NonNull View divider,
                              @NonNull TextView valueText,
                              @NonNull CardView cardView,
                              @NonNull TextView detailText,
                              @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.badgeText = badgeText;
        this.detailText = detailText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout parameters only. The addView
        // below attaches the root when asked, and in that case it needs a non-null parent.
        View root = inflater.inflate(ResourceIdsTertiary.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id whose lookup
        // returned null.
        int id;
        // Left early with the id of the first required view that is missing.
        missingId: {
            id = ResourceIdsPrimary.cardLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.cardIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.cardDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.cardValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // Cast with no lookup, after four children were already found. A root that is not a
            // CardView throws ClassCastException here, not the missing-view error.
            CardView cardView = (CardView) rootView;
            id = ResourceIdsPrimary.cardDetailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.cardBadgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }
            return new CardItemBinding2((CardView) rootView, labelText, iconImage, divider, valueText,
                    cardView, detailText, badgeText);
        }
        // Resolves the id to its resource name for the message. A layout lacking only the badge
        // passes five lookups and arrives here with id set to cardBadgeText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
