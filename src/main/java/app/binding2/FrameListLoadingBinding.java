/*
 * Binds a FrameLayout-rooted list screen made of an action button, a RecyclerView found under
 * ViewIds.itemList, a loading indicator and an empty-state view wrapped in ToolbarBinding. bind
 * finds these children in that order and turns the first missing one into a NullPointerException
 * that carries its resource name. inflate creates the layout, optionally attaches it to parent,
 * and passes it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.draveria.shared.view.LoadingIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class FrameListLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LoadingIndicator loadingIndicator;

    /**
     * Child binding built from the empty-state view; only that view's presence is checked in this
     * class.
     */
    @NonNull
    public final ToolbarBinding emptyState;

    private FrameListLoadingBinding(@NonNull FrameLayout root, @NonNull Button actionButton, @NonNull RecyclerView itemList, @NonNull LoadingIndicator loadingIndicator, @NonNull ToolbarBinding emptyState) {
        this.root = root;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.loadingIndicator = loadingIndicator;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameListLoadingBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reads the list from itemList, whereas FrameListLoadingAltBinding fills the same
            // field from altItemList.
            id = ViewIds.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }

            id = ViewIds.loadingIndicator;
            LoadingIndicator loadingIndicator = (LoadingIndicator) ViewBindings.findChildViewById(view, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ViewIds.emptyState;
            // Kept as an untyped View so that ToolbarBinding.bind can do the typing of its
            // contents.
            View emptyState = ViewBindings.findChildViewById(view, id);
            if (emptyState == null) {
                break missingId;
            }
            // A null result has already broken out of the block above, so ToolbarBinding.bind
            // never receives null from this path.
            ToolbarBinding binding_emptyState = ToolbarBinding.bind(emptyState);

            // The root is cast to FrameLayout only here, after every child lookup has passed.
            return new FrameListLoadingBinding((FrameLayout) view, actionButton, itemList, loadingIndicator, binding_emptyState);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached by the inflater. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(LayoutIds.frameListLoading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
