/*
 * Binds a ConstraintLayout screen with an app bar, a toolbar, a search field, a recycler view and
 * three text views. Both inflate overloads build the tree and pass its root to bind. bind checks
 * seven ids in a fixed order and throws, naming the first one that is missing. getRoot returns the
 * same ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchResultsBinding implements ViewBinding {
    /**
     * Each field is set only through bind, where every child has passed its null check and the
     * root has been searched, so none of them is null in a built binding.
     */
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final TextView emptyView;

    public final RecyclerView recyclerView;

    public final EditText searchField;

    public final TextView subtitleView;

    public final Toolbar toolbar;

    public final TextView titleView;

    private SearchResultsBinding(final ConstraintLayout rootView, final AppBarLayout appBar,
            final TextView emptyView, final TextView subtitleView, final EditText searchField,
            final TextView titleView, final RecyclerView recyclerView, final Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.subtitleView = subtitleView;
        this.searchField = searchField;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SearchResultsBinding bind(@NonNull final View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // With seven ids, the order O, z1, A1, X2, j3, I5, c7 decides which missing view is
            // reported: a layout lacking both X2 and c7 reports X2.
            id = ColorIds.O;
            final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ColorIds.z1;
            final TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = ColorIds.A1;
            final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ColorIds.X2;
            final EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = ColorIds.j3;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ColorIds.I5;
            // The view under ColorIds.I5 must be a RecyclerView; any other view type fails the
            // generic assignment with ClassCastException instead of being treated as missing.
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Same toolbar id that CoordinatorProgressBinding uses.
            id = ColorIds.c7;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups, so missing children are reported
            // before a wrong root type.
            return new SearchResultsBinding((ConstraintLayout) rootView, appBar, emptyView, subtitleView, searchField, titleView, recyclerView, toolbar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Convenience overload: there is no parent and nothing is attached, so the caller places
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(StringIds.d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
