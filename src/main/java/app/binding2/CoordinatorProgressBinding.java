/*
 * Binds a CoordinatorLayout screen holding a progress bar, a toolbar and a frame layout. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves the three children
 * by id and throws, naming the first one it cannot find. coordinator and the private rootView are
 * the same object, which getRoot returns.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;

public final class CoordinatorProgressBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    private CoordinatorProgressBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final ProgressBar progressBar, @NonNull final Toolbar toolbar,
            @NonNull final CoordinatorLayout coordinator, @NonNull final FrameLayout frame) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
        this.frame = frame;
    }

    @NonNull
    public static CoordinatorProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = ColorIds.o5;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ColorIds.c7;
            // ColorIds.c7 is also the toolbar id in SearchResultsBinding, so both layouts find
            // their toolbar under the same id.
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast sits between the toolbar and frame lookups. If ColorIds.w7 is missing from
            // a CoordinatorLayout, the NPE names w7. If the root is another ViewGroup type, the
            // ClassCastException here wins even when w7 is missing too.
            final CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = ColorIds.w7;
            final FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            return new CoordinatorProgressBinding((CoordinatorLayout) rootView, progressBar, toolbar, coordinator, frame);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoordinatorProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: with no parent, the inflater has no container to derive
        // layout params from, and since attachToParent is false, addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(StringIds.g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
