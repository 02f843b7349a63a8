/*
 * Binds the views of a list screen: an app bar, a recycler view, a loading indicator, two
 * guidelines, and nested bindings for the toolbar and the empty view. bind checks seven required
 * views in a fixed order, wraps the toolbar and empty-view sub-layouts as soon as they are found,
 * and throws a NullPointerException naming the first missing id. inflate delegates to
 * inflateAndAttach with no parent, which inflates, optionally adds the view to the parent and
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import de.draveria.shared.view.DraveriaAppBarLayout;
import app.binding.ErrorCardBinding;

public final class ListScreenBinding implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Wraps the view found under the toolbar id through ButtonBinding.bind.
     */
    public final ButtonBinding toolbar;
    /**
     * Filled from the content_guideline id, not from an id named content.
     */
    public final Guideline content;
    /**
     * Wraps the empty_view child through ErrorCardBinding.bind.
     */
    public final ErrorCardBinding emptyView;
    public final ProgressBar loadingIndicator;
    public final DraveriaAppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final Guideline filtersGuideline;

    private ListScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull ButtonBinding toolbar,
            @NonNull Guideline content,
            @NonNull ErrorCardBinding emptyView,
            @NonNull ProgressBar loadingIndicator,
            @NonNull DraveriaAppBarLayout appBarLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull Guideline filtersGuideline) {

        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
        this.emptyView = emptyView;
        this.loadingIndicator = loadingIndicator;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.filtersGuideline = filtersGuideline;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id is set before each required lookup, so the thrown message names the first view that
        // came back null. The nested binds run as soon as their container is found, before later
        // views are checked.
        int id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
            // Called before content_guideline is checked, so whatever ButtonBinding.bind does with
            // the toolbar still happens when a later required view turns out to be missing.
            ButtonBinding toolbar = ButtonBinding.bind(toolbarView);
            id = R.id.content_guideline;
            Guideline content = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.empty_view;
                View emptyViewRoot = ViewBindings.findChildViewById(rootView, id);
                if (emptyViewRoot != null) {
                    ErrorCardBinding emptyView = ErrorCardBinding.bind(emptyViewRoot);
                    id = R.id.loading_indicator;
                    ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (loadingIndicator != null) {
                        id = R.id.app_bar_layout;
                        DraveriaAppBarLayout appBarLayout = (DraveriaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (appBarLayout != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.filters_guideline;
                                Guideline filtersGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (filtersGuideline != null) {
                                    // All seven required views were found, and only the root cast
                                    // remains. That cast throws ClassCastException if the root is
                                    // not a ConstraintLayout.
                                    return new ListScreenBinding((ConstraintLayout) rootView, toolbar, content,
                                            emptyView, loadingIndicator, appBarLayout, recyclerView, filtersGuideline);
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
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the view gets no parent layout params and is
        // returned detached. A caller that wants it added must use inflateAndAttach.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.view_list_screen, parent, false);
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
