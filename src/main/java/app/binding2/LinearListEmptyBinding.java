/*
 * Binds a LinearLayout-rooted list screen made of an action button, a RecyclerView taken from
 * ViewIds.altItemList and an empty-state view wrapped in ToolbarBinding. bind resolves the
 * children in that order and stops at the first missing one with a NullPointerException naming it.
 * inflate creates the layout and passes it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class LinearListEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Child binding for the empty-state view; only that view's presence is checked in this class.
     */
    @NonNull
    public final ToolbarBinding emptyState;

    private LinearListEmptyBinding(@NonNull LinearLayout root, @NonNull Button actionButton, @NonNull RecyclerView itemList, @NonNull ToolbarBinding emptyState) {
        this.root = root;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearListEmptyBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reads altItemList, while LinearListEmptyAltBinding fills the same field from
            // itemList.
            id = ViewIds.altItemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }

            id = ViewIds.emptyState;
            // Kept as a plain View because ToolbarBinding.bind does the typing of its contents.
            View emptyState = ViewBindings.findChildViewById(view, id);
            if (emptyState == null) {
                break missingId;
            }
            ToolbarBinding binding_emptyState = ToolbarBinding.bind(emptyState);

            // The root is cast to LinearLayout only after every lookup has succeeded.
            return new LinearListEmptyBinding((LinearLayout) view, actionButton, itemList, binding_emptyState);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater. With attachToParent true, parent must not be null.
        View root = inflater.inflate(LayoutIds.linearListEmpty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
