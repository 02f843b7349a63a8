/*
 * Collects typed references for a product tile layout with a ConstraintLayout root. bind checks
 * nine required views and fills eight optional slots without failing on them: two barriers and
 * three pairs of nested bindings for tile actions, rows and details. The first required lookup
 * that returns null stops the chain, and its id appears in the thrown NullPointerException.
 * inflate creates the layout, optionally adds it to the parent and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ProductTileBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    /**
     * Found under the barrier id but typed as a plain View, so no cast is applied to it.
     */
    public final View barrier;
    public final TextView label;
    public final Barrier labelBarrier;
    /**
     * Nullable: set only when a tile_action child exists. bottomAction is looked up with the same
     * id, so when present both fields wrap the same view in two separate binding objects.
     */
    public final TileActionBinding topAction;
    public final TileActionBinding bottomAction;
    /**
     * Rows follow the same pattern: topRow and bottomRow both come from the tile_row id.
     */
    public final TileRowBinding topRow;
    public final TileRowBinding bottomRow;
    /**
     * Details likewise: both fields come from the tile_details id.
     */
    public final TileDetailsBinding topDetails;
    public final TileDetailsBinding bottomDetails;
    public final CheckBox topBadge;
    public final FrameLayout bottomBadge;
    public final TextView liveShoppingBadge;
    public final Barrier liveShoppingBarrier;
    public final ImageView iconImage;
    /**
     * Holds the root layout again, because bind passes the same cast root for this field and for
     * root.
     */
    public final ConstraintLayout tileLayout;

    private ProductTileBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView image,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull View barrier,
            @NonNull TextView label,
            @Nullable Barrier labelBarrier,
            @Nullable TileActionBinding topAction,
            @Nullable TileActionBinding bottomAction,
            @Nullable TileRowBinding topRow,
            @Nullable TileRowBinding bottomRow,
            @Nullable TileDetailsBinding topDetails,
            @Nullable TileDetailsBinding bottomDetails,
            @NonNull CheckBox topBadge,
            @NonNull FrameLayout bottomBadge,
            @NonNull TextView liveShoppingBadge,
            @Nullable Barrier liveShoppingBarrier,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout tileLayout) {

        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.barrier = barrier;
        this.label = label;
        this.labelBarrier = labelBarrier;
        this.topAction = topAction;
        this.bottomAction = bottomAction;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.topDetails = topDetails;
        this.bottomDetails = bottomDetails;
        this.topBadge = topBadge;
        this.bottomBadge = bottomBadge;
        this.liveShoppingBadge = liveShoppingBadge;
        this.liveShoppingBarrier = liveShoppingBarrier;
        this.iconImage = iconImage;
        this.tileLayout = tileLayout;
    }

    @NonNull
    public static ProductTileBinding bind(@NonNull View rootView) {
        // Required checks run image, title, subtitle, barrier, label, then top_badge,
        // bottom_badge, live_shopping_badge and icon_image, with id updated before each so the
        // message names the first miss. For example, a tile without label throws naming label, and
        // none of the optional lookups run.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.barrier;
                    View barrier = ViewBindings.findChildViewById(rootView, id);
                    if (barrier != null) {
                        id = R.id.label;
                        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            // Optional views are bound without a null check
                            Barrier labelBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.label_barrier);
                            View topActionView = ViewBindings.findChildViewById(rootView, R.id.tile_action);
                            // The nested bind runs only when its container exists; otherwise the
                            // slot stays null and no error is raised.
                            TileActionBinding topAction = topActionView != null ? TileActionBinding.bind(topActionView) : null;
                            // Uses the same id as the lookup above, so it finds the same view
                            // whenever that view exists.
                            View bottomActionView = ViewBindings.findChildViewById(rootView, R.id.tile_action);
                            TileActionBinding bottomAction = bottomActionView != null ? TileActionBinding.bind(bottomActionView) : null;
                            View topRowView = ViewBindings.findChildViewById(rootView, R.id.tile_row);
                            TileRowBinding topRow = topRowView != null ? TileRowBinding.bind(topRowView) : null;
                            View bottomRowView = ViewBindings.findChildViewById(rootView, R.id.tile_row);
                            TileRowBinding bottomRow = bottomRowView != null ? TileRowBinding.bind(bottomRowView) : null;
                            View topDetailsView = ViewBindings.findChildViewById(rootView, R.id.tile_details);
                            TileDetailsBinding topDetails = topDetailsView != null ? TileDetailsBinding.bind(topDetailsView) : null;
                            View bottomDetailsView = ViewBindings.findChildViewById(rootView, R.id.tile_details);
                            TileDetailsBinding bottomDetails = bottomDetailsView != null ? TileDetailsBinding.bind(bottomDetailsView) : null;
                            id = R.id.top_badge;
                            // The view with the top_badge id must be a CheckBox for this cast to
                            // succeed.
                            CheckBox topBadge = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (topBadge != null) {
                                id = R.id.bottom_badge;
                                FrameLayout bottomBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (bottomBadge != null) {
                                    id = R.id.live_shopping_badge;
                                    TextView liveShoppingBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (liveShoppingBadge != null) {
                                        // Optional like label_barrier, and placed between two
                                        // required checks, so a null here does not end the chain.
                                        Barrier liveShoppingBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.live_shopping_barrier);
                                        id = R.id.icon_image;
                                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (iconImage != null) {
                                            // One cast serves both root and tileLayout; a root
                                            // that is not a ConstraintLayout fails here with
                                            // ClassCastException.
                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                            return new ProductTileBinding(rootLayout, image, title, subtitle, barrier,
                                                    label, labelBarrier, topAction, bottomAction, topRow, bottomRow,
                                                    topDetails, bottomDetails, topBadge, bottomBadge, liveShoppingBadge,
                                                    liveShoppingBarrier, iconImage, rootLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProductTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params
        // available. addView below attaches only on request, and bind then runs on the new view.
        View v = inflater.inflate(R.layout.view_product_tile, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
