/*
 * Holds typed references to one inflated layout: an app bar, the root ConstraintLayout, and a
 * nested CoordinatorProgressBinding for an included sub-layout. inflate creates the view tree and
 * hands it to bind, or callers pass an existing tree to bind directly. bind resolves every
 * reference once, and the constructor stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.shared.view.DraveriaAppBarLayout;
import app.ui.util.IdRes;
import app.ui.util.LayoutIds;

public final class AppBarLayoutBinding implements ViewBinding {
    @NonNull
    public final DraveriaAppBarLayout appBar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CoordinatorProgressBinding webFragmentContainer;

    @NonNull
    private final ConstraintLayout rootView;

    private AppBarLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull DraveriaAppBarLayout appBar, @NonNull ConstraintLayout container,
            @NonNull CoordinatorProgressBinding coordinatorBinding) {
        this.rootView = rootView;
        this.appBar = appBar;
        // container is the root itself, so this field and getRoot() return the same view.
        this.container = container;
        this.webFragmentContainer = coordinatorBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means the parent only supplies layout params, and attaching is done
        // by hand below. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(LayoutIds.appBarScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.appBar;
            DraveriaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            ConstraintLayout container = (ConstraintLayout) rootView;

            id = IdRes.coordinatorInclude;
            View coordinatorBinding = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorBinding == null) {
                break missingId;
            }
            // The include's root goes to CoordinatorProgressBinding.bind, which runs its own
            // lookups and can throw for an ID inside the included layout before this binding is
            // built.
            CoordinatorProgressBinding coordinatorBinding1 = CoordinatorProgressBinding.bind(coordinatorBinding);

            return new AppBarLayoutBinding((ConstraintLayout) rootView, appBar, container, coordinatorBinding1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
