/*
 * Binds the recently_viewed_screen layout. bind finds five required views under a ConstraintLayout
 * root. For two of them it passes the found view to another binding's bind and stores that nested
 * binding instead of the raw view. A missing view ends the labeled block, and bind throws naming
 * the id. The one-argument inflate builds the screen with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.binding.ErrorCardBinding;
import de.draveria.shared.view.DraveriaAppBarLayout;

/**
 * Holds the views of the recently viewed products screen (recently_viewed_screen): the app bar, the list, the
 * empty block and the error card (nested bindings over their include roots) and the loading view.
 */
public final class RecentlyViewedScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DraveriaAppBarLayout appBar;

    @NonNull
    public final RecyclerView rvpRecyclerView;

    @NonNull
    public final RecentlyViewedEmptyBinding toolbarBlock;

    @NonNull
    public final ErrorCardBinding errorCardContainer;

    @NonNull
    public final ProgressBar loadingView;

    private RecentlyViewedScreenBinding(@NonNull ConstraintLayout rootView, @NonNull DraveriaAppBarLayout appBar,
            @NonNull RecyclerView rvpRecyclerView, @NonNull RecentlyViewedEmptyBinding toolbarBlock,
            @NonNull ErrorCardBinding errorCardContainer, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.rvpRecyclerView = rvpRecyclerView;
        this.toolbarBlock = toolbarBlock;
        this.errorCardContainer = errorCardContainer;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentlyViewedScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached; attachToParent must stay false here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentlyViewedScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recently_viewed_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentlyViewedScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.app_bar;
            DraveriaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.rvp_recycler_view;
            RecyclerView rvpRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rvpRecyclerView == null) {
                break missingId;
            }
            // The view found here goes to RecentlyViewedEmptyBinding.bind, which casts it to
            // LinearLayout and needs rvp_empty_cta inside it.
            id = R.id.toolbar_block;
            View toolbarBlock = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBlock == null) {
                break missingId;
            }
            // If this nested bind fails, it throws its own exception naming rvp_empty_cta, before
            // error_card_container and loading_view are checked; the outer id plays no part in
            // that message.
            RecentlyViewedEmptyBinding binding_toolbarBlock = RecentlyViewedEmptyBinding.bind(toolbarBlock);
            id = R.id.error_card_container;
            View errorCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorCardContainer == null) {
                break missingId;
            }
            // ErrorCardBinding.bind runs before loading_view is looked up, so any exception it
            // raises comes before a missing loading view would be reported.
            ErrorCardBinding binding_errorCardContainer = ErrorCardBinding.bind(errorCardContainer);
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The fields get the nested bindings, not the found views, so callers reach the
            // included views through toolbarBlock and errorCardContainer.
            return new RecentlyViewedScreenBinding((ConstraintLayout) rootView, appBar, rvpRecyclerView,
                    binding_toolbarBlock, binding_errorCardContainer, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
