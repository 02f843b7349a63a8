/*
 * Binds a LinearLayout-rooted list screen made of an action button, a RecyclerView found under
 * ViewIds.itemList and an empty-state view wrapped in ToolbarBinding. bind checks the three
 * children in that order and throws a NullPointerException with the first missing ID's resource
 * name. inflate builds the layout and returns bind's result.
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

public final class LinearListEmptyAltBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Nested binding for the empty-state view. Its inner views are bound by ToolbarBinding.bind.
     */
    @NonNull
    public final ToolbarBinding emptyState;

    private LinearListEmptyAltBinding(@NonNull LinearLayout root, @NonNull Button actionButton, @NonNull RecyclerView itemList, @NonNull ToolbarBinding emptyState) {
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
    public static LinearListEmptyAltBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            // Uses itemList, whereas LinearListEmptyBinding reads altItemList. The same field name
            // maps to different IDs in the two classes.
            id = ViewIds.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }

            id = ViewIds.emptyState;
            View emptyState = ViewBindings.findChildViewById(view, id);
            if (emptyState == null) {
                break missingId;
            }
            // Reached only with a non-null view, so a missing empty-state view is reported under
            // the emptyState ID.
            ToolbarBinding binding_emptyState = ToolbarBinding.bind(emptyState);

            // The root cast comes last. A root that is not a LinearLayout throws
            // ClassCastException after all three lookups pass.
            return new LinearListEmptyAltBinding((LinearLayout) view, actionButton, itemList, binding_emptyState);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearListEmptyAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Attaching with a null parent throws from addView.
        View root = inflater.inflate(LayoutIds.linearListEmptyAlt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
