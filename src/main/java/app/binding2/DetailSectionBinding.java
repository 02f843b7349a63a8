/*
 * Wraps one inflated detail-section layout and gives typed references to its child views, so
 * callers don't repeat lookups. inflate builds the view tree from StringIds.detailSection and
 * passes it to bind. bind resolves each required child by its ColorIds entry, wraps three included
 * rows in their own binding types, and calls the private constructor only after every lookup
 * succeeds. The result never changes: every field is final and set once, and getRoot returns the
 * same ConstraintLayout that contentRoot holds.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.ColorIds;
import app.nav.StringIds;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class DetailSectionBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind passes the same cast root for this parameter
     * and for contentRoot, so both fields refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerTitleView;

    @NonNull
    public final ImageView headerIconView;

    @NonNull
    public final TextView headerSubtitleView;

    @NonNull
    public final LinearLayout firstListContainer;

    @NonNull
    public final LinearLayout secondListContainer;

    @NonNull
    public final TextView listTitleView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView emptyStateView;

    /**
     * Holds a nested binding rather than the raw row view. bind builds it by passing the found
     * view to TitleImageBinding.bind, so the row's own children are reached through this object.
     */
    @NonNull
    public final TitleImageBinding headerRow;

    @NonNull
    public final FourImageBinding footerRow;

    @NonNull
    public final IconLabelBinding2 actionRow;

    @NonNull
    public final TextView footerTitleView;

    @NonNull
    public final TextView footerTextView;

    /**
     * The same instance as the private root field, reachable without calling getRoot.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    /**
     * Only stores references and checks nothing. The non-null guarantees therefore rest on bind,
     * its only caller.
     */
    private DetailSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerTitleView, @NonNull ImageView headerIconView,
            @NonNull TextView headerSubtitleView, @NonNull LinearLayout firstListContainer,
            @NonNull LinearLayout secondListContainer, @NonNull TextView listTitleView,
            @NonNull RecyclerView itemList, @NonNull TextView emptyStateView,
            @NonNull TitleImageBinding headerRow, @NonNull FourImageBinding footerRow,
            @NonNull IconLabelBinding2 actionRow, @NonNull TextView footerTitleView,
            @NonNull TextView footerTextView, @NonNull ConstraintLayout contentRoot) {
        this.rootView = rootView;
        this.headerTitleView = headerTitleView;
        this.headerIconView = headerIconView;
        this.headerSubtitleView = headerSubtitleView;
        this.firstListContainer = firstListContainer;
        this.secondListContainer = secondListContainer;
        this.listTitleView = listTitleView;
        this.itemList = itemList;
        this.emptyStateView = emptyStateView;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.actionRow = actionRow;
        this.footerTitleView = footerTitleView;
        this.footerTextView = footerTextView;
        this.contentRoot = contentRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach forced to false, so parent only supplies layout params, then adds
        // the root itself when asked. If attachToParent is true, parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(StringIds.detailSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding straight after inflating means a layout that lacks a required child fails here,
        // before any field is used.
        return bind(root);
    }

    /**
     * Looks up each required child by id, in a fixed order, inside the labeled block missingId.
     * The first null breaks out and leaves id set to the failed lookup. Example: if
     * headerTitleView and headerIconView are found but headerSubtitleView is absent, id equals
     * ColorIds.headerSubtitleView when control reaches the throw.
     */
    @NonNull
    public static DetailSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ColorIds.headerTitleView;
            // If a view with this id exists but is not a TextView, the cast throws
            // ClassCastException. Only absence is turned into the missing-view error below.
            TextView headerTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitleView == null) {
                break missingId;
            }

            id = ColorIds.headerIconView;
            ImageView headerIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerIconView == null) {
                break missingId;
            }

            id = ColorIds.headerSubtitleView;
            TextView headerSubtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitleView == null) {
                break missingId;
            }

            id = ColorIds.firstListContainer;
            LinearLayout firstListContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstListContainer == null) {
                break missingId;
            }

            id = ColorIds.secondListContainer;
            LinearLayout secondListContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondListContainer == null) {
                break missingId;
            }

            id = ColorIds.listTitleView;
            TextView listTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listTitleView == null) {
                break missingId;
            }

            id = ColorIds.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ColorIds.emptyStateView;
            TextView emptyStateView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }

            id = ColorIds.loadingView;
            // Fetched as a plain View, because the included row is wrapped by its own binding
            // class rather than cast.
            View headerRowView = ViewBindings.findChildViewById(rootView, id);
            if (headerRowView == null) {
                break missingId;
            }
            TitleImageBinding headerRow = TitleImageBinding.bind(headerRowView);

            id = ColorIds.footerRow;
            View footerRowView = ViewBindings.findChildViewById(rootView, id);
            if (footerRowView == null) {
                break missingId;
            }
            FourImageBinding footerRow = FourImageBinding.bind(footerRowView);

            id = ColorIds.actionRow;
            View actionRowView = ViewBindings.findChildViewById(rootView, id);
            if (actionRowView == null) {
                break missingId;
            }
            IconLabelBinding2 actionRow = IconLabelBinding2.bind(actionRowView);

            id = ColorIds.footerTitleView;
            TextView footerTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerTitleView == null) {
                break missingId;
            }

            id = ColorIds.footerTextView;
            TextView footerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerTextView == null) {
                break missingId;
            }

            // Cast last, after every child lookup has passed. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view error.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            return new DetailSectionBinding(contentRoot, headerTitleView,
                    headerIconView, headerSubtitleView, firstListContainer,
                    secondListContainer, listTitleView, itemList, emptyStateView, headerRow,
                    footerRow, actionRow, footerTitleView, footerTextView, contentRoot);
        }
        // Reached only through a break, so id always holds the id whose lookup returned null.
        // getResourceName turns it into a readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
