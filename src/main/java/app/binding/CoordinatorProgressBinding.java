/*
 * Binds a CoordinatorLayout root holding an included error card, a progress bar and a ViewStub,
 * exposing them as public final fields. bind resolves the included card first through
 * ErrorCardBinding.bind, then the progress bar and the stub. AppBarLayoutBinding calls this bind
 * on its own include's root.
 */
package app.binding;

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

import app.ui.util.IdRes;
import app.ui.util.LayoutIds;

public final class CoordinatorProgressBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout containerLayout;

    @NonNull
    public final ErrorCardBinding errorCard;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The stub is stored unexpanded. Once inflated, a ViewStub replaces itself in its parent, so
     * this field no longer points at a view in the tree.
     */
    @NonNull
    public final ViewStub webViewStub;

    @NonNull
    private final CoordinatorLayout rootView;

    private CoordinatorProgressBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ErrorCardBinding placeholderBinding, @NonNull ProgressBar progressBar,
            @NonNull CoordinatorLayout containerLayout, @NonNull ViewStub stubView) {
        this.rootView = rootView;
        this.errorCard = placeholderBinding;
        this.progressBar = progressBar;
        this.containerLayout = containerLayout;
        this.webViewStub = stubView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true, parent must be non-null
        // for the addView below.
        View root = inflater.inflate(LayoutIds.coordinatorProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.errorInclude;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // ErrorCardBinding.bind works on the include's root and may throw its own missing-view
            // error before the progress bar is even checked.
            ErrorCardBinding view1 = ErrorCardBinding.bind(view);

            id = IdRes.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // containerLayout and rootView are the same CoordinatorLayout. A root of any other
            // type fails this cast with ClassCastException.
            CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

            id = IdRes.contentStub;
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            return new CoordinatorProgressBinding((CoordinatorLayout) rootView, view1, progressBar, containerLayout, viewStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
