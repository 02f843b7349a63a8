/*
 * Gives typed access to a nested ErrorCardBinding, a progress bar and a ViewStub under a
 * CoordinatorLayout root, which is also exposed as container. inflate builds the tree from
 * StringIds.N and passes its root to bind. bind fetches the included header and binds it through
 * ErrorCardBinding.bind, then fetches the progress bar and the stub, throwing NullPointerException
 * with the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ErrorCardBinding;
import app.nav.ColorIds;
import app.nav.StringIds;

public final class ProgressContainerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ErrorCardBinding includedHeader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CoordinatorLayout container;

    /**
     * A ViewStub removes itself from its parent when inflated, so after that this reference points
     * to a detached stub.
     */
    @NonNull
    public final ViewStub stubView;

    private ProgressContainerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ErrorCardBinding includedHeader, @NonNull ProgressBar progressBar,
            @NonNull CoordinatorLayout container, @NonNull ViewStub stubView) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.progressBar = progressBar;
        this.container = container;
        this.stubView = stubView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.N, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressContainerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = ColorIds.X1;
            View includedHeader = ViewBindings.findChildViewById(rootView, id);
            if (includedHeader == null) {
                break missingId;
            }
            // This runs before ColorIds.n5 is looked up, so anything ErrorCardBinding.bind throws
            // comes before a missing progress bar is reported.
            ErrorCardBinding binding_includedHeader = ErrorCardBinding.bind(includedHeader);

            id = ColorIds.n5;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast comes after two lookups, so a ViewGroup root of another class passes them
            // and then throws ClassCastException here.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = ColorIds.x7;
            // bind must run while the stub is still in the tree; once the stub is inflated and
            // removed, nothing is found under ColorIds.x7 unless another view has that id.
            ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
            if (stubView == null) {
                break missingId;
            }

            return new ProgressContainerBinding((CoordinatorLayout) rootView,
                    binding_includedHeader, progressBar, container, stubView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
