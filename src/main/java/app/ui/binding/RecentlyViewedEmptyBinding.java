/*
 * Binds the recently_viewed_empty layout. inflate builds it, and bind checks for its single
 * required button and wraps the root, which must be a LinearLayout, or throws naming the missing
 * id. RecentlyViewedScreenBinding also calls bind on a view it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the empty block of the recently viewed products screen (recently_viewed_empty): its call to action.
 */
public final class RecentlyViewedEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button rvpEmptyCta;

    private RecentlyViewedEmptyBinding(@NonNull LinearLayout rootView, @NonNull Button rvpEmptyCta) {
        this.rootView = rootView;
        this.rvpEmptyCta = rvpEmptyCta;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentlyViewedEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to parent afterwards when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.recently_viewed_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentlyViewedEmptyBinding bind(@NonNull View rootView) {
        int id = R.id.rvp_empty_cta;
        Button rvpEmptyCta = ViewBindings.findChildViewById(rootView, id);
        if (rvpEmptyCta != null) {
            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new RecentlyViewedEmptyBinding((LinearLayout) rootView, rvpEmptyCta);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
