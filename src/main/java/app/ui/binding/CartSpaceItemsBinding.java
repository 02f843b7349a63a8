/*
 * Binds a ConstraintLayout that holds two CartSpaceSwitcherItemView children. inflate creates the
 * layout from ResourceIdsTertiary.cartSpaceItems, adds it to the parent only when asked, and hands
 * the new view to bind. bind finds both items by id, keeps the cast root for getRoot, and throws a
 * NullPointerException naming the first item it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;
import de.draveria.android.view.cartspaceswitch.CartSpaceSwitcherItemView;

public final class CartSpaceItemsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CartSpaceSwitcherItemView firstItem;

    @NonNull
    public final CartSpaceSwitcherItemView secondItem;

    /**
     * Holds the same ConstraintLayout as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    private CartSpaceItemsBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, CartSpaceSwitcherItemView firstItem, CartSpaceSwitcherItemView secondItem) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    public static CartSpaceItemsBinding bind(View view) {
        // The cast comes before the lookups, so a non-ConstraintLayout root throws
        // ClassCastException even when both items exist.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        int id = ResourceIdsPrimary.cartSpaceFirstItem;
        CartSpaceSwitcherItemView firstItem = ViewBindings.findChildViewById(view, id);
        if (firstItem != null) {
            id = ResourceIdsPrimary.cartSpaceSecondItem;
            CartSpaceSwitcherItemView secondItem = ViewBindings.findChildViewById(view, id);
            if (secondItem != null) {
                return new CartSpaceItemsBinding(contentLayout, contentLayout, firstItem, secondItem);
            }
        }
        // If firstItem is missing, id is still cartSpaceFirstItem and the second lookup is
        // skipped, so the message names the first item even when both are absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CartSpaceItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new layout itself while still using parent
        // to build its layout params, and the addView below attaches it only on request. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View view = layoutInflater.inflate(ResourceIdsTertiary.cartSpaceItems, parent, false);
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
