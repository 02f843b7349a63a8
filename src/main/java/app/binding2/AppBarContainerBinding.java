/*
 * Gives typed access to an app bar and a nested progress-container binding under a
 * ConstraintLayout root. inflate builds the tree from StringIds.M and passes its root to bind.
 * bind fetches each required child by id in a fixed order, binds the included child through
 * ProgressContainerBinding.bind, and throws NullPointerException naming the first id it cannot
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nav.ColorIds;
import app.nav.StringIds;
import de.draveria.shared.view.DraveriaAppBarLayout;

public final class AppBarContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DraveriaAppBarLayout appBar;

    /**
     * Holds a binding, not a view: the included child's own view is this binding's getRoot().
     */
    @NonNull
    public final ProgressContainerBinding includedContent;

    private AppBarContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull DraveriaAppBarLayout appBar,
            @NonNull ProgressContainerBinding includedContent) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.includedContent = includedContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // attaching the root; the root is added below only when asked, so it is never attached
        // twice.
        View root = inflater.inflate(StringIds.M, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarContainerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = ColorIds.O;
            DraveriaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ColorIds.v7;
            View includedContent = ViewBindings.findChildViewById(rootView, id);
            if (includedContent == null) {
                break missingId;
            }
            // This call may throw for views missing inside the included child, since that binding
            // repeats the same lookup pattern on its own subtree.
            ProgressContainerBinding binding_includedContent = ProgressContainerBinding.bind(includedContent);

            return new AppBarContainerBinding((ConstraintLayout) rootView, appBar,
                    binding_includedContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
