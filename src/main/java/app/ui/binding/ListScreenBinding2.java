/*
 * Binds a LinearLayoutCompat screen made of a loading indicator, an app bar, a promotional bar, a
 * RecyclerView, a swipe-refresh layout and an included error layout. inflate builds the layout
 * from ResourceIdsTertiary.listScreen and hands it to bind. bind walks the six ids in that order
 * and wraps the error layout's root in an ErrorCardBinding before building the result. getRoot
 * returns the view passed to bind, cast to LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ErrorCardBinding;
import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;
import de.draveria.android.presentation.fragments.callbacks.WwSwipeRefreshLayout;
import de.draveria.android.view.TopPromotionalBarView;
import de.draveria.shared.view.LoadingIndicator;
import de.draveria.shared.view.DraveriaAppBarLayout;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final DraveriaAppBarLayout appBarLayout;

    /**
     * Nested binding for the included error layout, created from the view found under
     * listErrorLayout.
     */
    @NonNull
    public final ErrorCardBinding includedLayout;

    @NonNull
    public final LoadingIndicator loadingIndicator;

    @NonNull
    public final TopPromotionalBarView promoBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WwSwipeRefreshLayout refreshLayout;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Arguments are in lookup order, with the root first and the nested binding last.
     */
    private ListScreenBinding2(LinearLayoutCompat rootLayout, LoadingIndicator loadingIndicator, DraveriaAppBarLayout appBarLayout, TopPromotionalBarView promoBar, RecyclerView recyclerView, WwSwipeRefreshLayout refreshLayout, ErrorCardBinding includedLayout) {
        this.rootLayout = rootLayout;
        this.loadingIndicator = loadingIndicator;
        this.appBarLayout = appBarLayout;
        this.promoBar = promoBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.includedLayout = includedLayout;
    }

    public static ListScreenBinding2 bind(View view) {
        // Each lookup runs only when all earlier ones succeeded, so id always holds the id of the
        // child being checked.
        int id = ResourceIdsPrimary.listLoadingIndicator;
        LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(view, id);
        if (loadingIndicator != null) {
            id = ResourceIdsPrimary.listAppBarLayout;
            DraveriaAppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = ResourceIdsPrimary.listPromoBar;
                TopPromotionalBarView promoBar = ViewBindings.findChildViewById(view, id);
                if (promoBar != null) {
                    id = ResourceIdsPrimary.listRecyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = ResourceIdsPrimary.listRefreshLayout;
                        WwSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                        if (refreshLayout != null) {
                            id = ResourceIdsPrimary.listErrorLayout;
                            // Fetched as a plain View because only its subtree matters. It is
                            // handed to ErrorCardBinding.bind and is not stored itself.
                            View errorLayout = ViewBindings.findChildViewById(view, id);
                            if (errorLayout != null) {
                                // The nested bind runs last, after every other child has been
                                // found. Any exception it raises is not caught here.
                                ErrorCardBinding includedLayout = ErrorCardBinding.bind(errorLayout);
                                // The root cast happens only here, after all lookups and the
                                // nested bind have succeeded.
                                return new ListScreenBinding2((LinearLayoutCompat) view, loadingIndicator, appBarLayout, promoBar, recyclerView, refreshLayout, includedLayout);
                            }
                        }
                    }
                }
            }
        }
        // Example: with the RecyclerView absent, id was last set to listRecyclerView, so neither
        // the refresh layout nor the error layout is checked and the message names the list.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListScreenBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets bind work on the new layout rather than the parent. Attaching
        // happens afterwards through addView, which requires a non-null parent.
        View view = layoutInflater.inflate(ResourceIdsTertiary.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

}
