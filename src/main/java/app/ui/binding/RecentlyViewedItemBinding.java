/*
 * Binds one recently_viewed_item row. inflate builds the layout, uses parent for layout params,
 * and attaches it only on request; then bind looks up twelve required views under the root in a
 * fixed order. If any lookup returns null, the labeled block is left and bind throws a
 * NullPointerException naming the first missing id. Otherwise all views go to the private
 * constructor. The root is never looked up, only cast to ConstraintLayout, so the layout's top
 * element must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import de.draveria.shared.view.ProgressButton;

/**
 * Holds the views of a recently viewed product's row (recently_viewed_item): image, stock badges, texts,
 * add-to-cart button and the remove icon. All fields are set once in the constructor.
 */
public final class RecentlyViewedItemBinding implements ViewBinding {
    /**
     * Returned by getRoot(); it is the view passed to bind, not a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView rvpItemImage;

    @NonNull
    public final ImageView imageView;

    /**
     * The two badge fields below are found by their own ids, not through this container, so bind
     * needs each of the three to be present.
     */
    @NonNull
    public final LinearLayout rvpItemBadgesContainerLayout;

    @NonNull
    public final TextView rvpItemSoldoutBadge;

    @NonNull
    public final TextView rvpItemReservedBadge;

    @NonNull
    public final TextView rvpItemBrand;

    @NonNull
    public final TextView rvpItemName;

    @NonNull
    public final TextView rvpItemEndDate;

    @NonNull
    public final TextView rvpItemPrice;

    @NonNull
    public final TextView rvpItemBasePrice;

    @NonNull
    public final TextView rvpItemCheapestPrice;

    @NonNull
    public final ProgressButton rvpItemCta;

    /**
     * Private, so bind is its only caller and every argument has been checked non-null there.
     */
    private RecentlyViewedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rvpItemImage, @NonNull ImageView imageView, @NonNull LinearLayout rvpItemBadgesContainerLayout, @NonNull TextView rvpItemSoldoutBadge, @NonNull TextView rvpItemReservedBadge, @NonNull TextView rvpItemBrand, @NonNull TextView rvpItemName, @NonNull TextView rvpItemEndDate, @NonNull TextView rvpItemPrice, @NonNull TextView rvpItemBasePrice, @NonNull TextView rvpItemCheapestPrice, @NonNull ProgressButton rvpItemCta) {
        this.rootView = rootView;
        this.rvpItemImage = rvpItemImage;
        this.imageView = imageView;
        this.rvpItemBadgesContainerLayout = rvpItemBadgesContainerLayout;
        this.rvpItemSoldoutBadge = rvpItemSoldoutBadge;
        this.rvpItemReservedBadge = rvpItemReservedBadge;
        this.rvpItemBrand = rvpItemBrand;
        this.rvpItemName = rvpItemName;
        this.rvpItemEndDate = rvpItemEndDate;
        this.rvpItemPrice = rvpItemPrice;
        this.rvpItemBasePrice = rvpItemBasePrice;
        this.rvpItemCheapestPrice = rvpItemCheapestPrice;
        this.rvpItemCta = rvpItemCta;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers get the cast root without
     * casting again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentlyViewedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false makes the inflater size the row for that parent
        // without adding it. addView follows only when attachToParent is true, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.recently_viewed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentlyViewedItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The order of lookups below decides which id is reported when several are absent. With
        // both rvp_item_brand and rvp_item_price missing, id holds rvp_item_brand when the block
        // is left, since the brand is checked first.
        missingId: {
            id = R.id.rvp_item_image;
            ImageView rvpItemImage = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemImage == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.rvp_item_badges_container_layout;
            LinearLayout rvpItemBadgesContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemBadgesContainerLayout == null) {
                break missingId;
            }
            id = R.id.rvp_item_soldout_badge;
            TextView rvpItemSoldoutBadge = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemSoldoutBadge == null) {
                break missingId;
            }
            id = R.id.rvp_item_reserved_badge;
            TextView rvpItemReservedBadge = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemReservedBadge == null) {
                break missingId;
            }
            id = R.id.rvp_item_brand;
            TextView rvpItemBrand = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemBrand == null) {
                break missingId;
            }
            id = R.id.rvp_item_name;
            TextView rvpItemName = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemName == null) {
                break missingId;
            }
            id = R.id.rvp_item_end_date;
            TextView rvpItemEndDate = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemEndDate == null) {
                break missingId;
            }
            id = R.id.rvp_item_price;
            TextView rvpItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemPrice == null) {
                break missingId;
            }
            id = R.id.rvp_item_base_price;
            TextView rvpItemBasePrice = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemBasePrice == null) {
                break missingId;
            }
            id = R.id.rvp_item_cheapest_price;
            TextView rvpItemCheapestPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemCheapestPrice == null) {
                break missingId;
            }
            id = R.id.rvp_item_cta;
            ProgressButton rvpItemCta = ViewBindings.findChildViewById(rootView, id);
            if (rvpItemCta == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The arguments follow the
            // constructor's parameter order, which matters because many share the type TextView,
            // so a swap would still compile.
            return new RecentlyViewedItemBinding((ConstraintLayout) rootView, rvpItemImage, imageView, rvpItemBadgesContainerLayout, rvpItemSoldoutBadge, rvpItemReservedBadge, rvpItemBrand, rvpItemName, rvpItemEndDate, rvpItemPrice, rvpItemBasePrice, rvpItemCheapestPrice, rvpItemCta);
        }
        // id still holds the value set just before the failed lookup; getResourceName turns it
        // into the qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
