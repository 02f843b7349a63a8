/*
 * Binds a preview layout whose LinearLayout root holds five required views, found by nested null
 * checks. Falling out of those checks leaves id at the lookup that failed, and the exception names
 * it. The protected copy constructor lets subclasses wrap an already bound instance and share its
 * view references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * One preview product of a product tile (view_product_tile's included preview): its image, prices,
 * badge and title. TileRowBinding and TileDetailsBinding, the tile's other two previews, are this
 * binding under their own names.
 */
public class TileActionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView oldPrice;
    public final TextView price;
    public final TextView badge;
    public final TextView title;

    private TileActionBinding(LinearLayout rootView, ImageView image, TextView oldPrice, TextView price, TextView badge,
            TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.oldPrice = oldPrice;
        this.price = price;
        this.badge = badge;
        this.title = title;
    }

    /**
     * Copies each field from views, so both instances refer to the same view objects. A null views
     * throws NullPointerException on the first field read.
     */
    protected TileActionBinding(TileActionBinding views) {
        this(views.rootView, views.image, views.oldPrice, views.price, views.badge, views.title);
    }

    @NonNull
    public static TileActionBinding bind(@NonNull View rootView) {
        int id = R.id.preview_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.preview_old_price;
            TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
            if (oldPrice != null) {
                id = R.id.preview_price;
                TextView price = ViewBindings.findChildViewById(rootView, id);
                if (price != null) {
                    id = R.id.preview_badge;
                    TextView badge = ViewBindings.findChildViewById(rootView, id);
                    if (badge != null) {
                        id = R.id.preview_title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // Only reached when all five lookups returned non-null, so every field
                            // is set even though the fields carry no @NonNull annotation.
                            return new TileActionBinding((LinearLayout) rootView, image, oldPrice, price, badge, title);
                        }
                    }
                }
            }
        }
        // id holds the one whose lookup returned null. For example, with preview_price absent,
        // image and old price were found and the message names preview_price.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
