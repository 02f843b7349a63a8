/*
 * Binds a FrameLayout-rooted list screen made of an action button, a RecyclerView found under
 * ViewIds.altItemList, a loading indicator and an empty-state view. The empty-state view is
 * wrapped in its own ToolbarBinding. bind looks up these four children in that order and throws a
 * NullPointerException naming the first missing ID. inflate builds the layout and delegates to
 * bind.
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

public final class FrameListLoadingAltBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LoadingIndicator loadingIndicator;

    /**
     * Nested binding for the empty-state view. Its own children are resolved by
     * ToolbarBinding.bind, not by this class.
     */
    @NonNull
    public final ToolbarBinding emptyState;

    private FrameListLoadingAltBinding(@NonNull FrameLayout root, @NonNull Button actionButton, @NonNull RecyclerView itemList, @NonNull LoadingIndicator loadingIndicator, @NonNull ToolbarBinding emptyState) {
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
    public static FrameListLoadingAltBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            // This class reads the list from altItemList, while FrameListLoadingBinding reads it
            // from itemList. The field is named itemList in both.
            id = ViewIds.altItemList;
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
            // Looked up as a plain View because only its presence is checked here.
            View emptyState = ViewBindings.findChildViewById(view, id);
            if (emptyState == null) {
                break missingId;
            }
            // Runs only after the null check, so a missing empty-state view is reported under the
            // emptyState ID. Failures inside it come from ToolbarBinding.bind instead.
            ToolbarBinding binding_emptyState = ToolbarBinding.bind(emptyState);

            // The root cast comes last, so a root that is not a FrameLayout throws
            // ClassCastException only after all four lookups succeed.
            return new FrameListLoadingAltBinding((FrameLayout) view, actionButton, itemList, loadingIndicator, binding_emptyState);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameListLoadingAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.frameListLoadingAlt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
