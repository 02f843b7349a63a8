/*
 * Binds nine looked-up child views and the root ConstraintLayout into public final fields. The
 * looked-up views are a button, a bottom bar, five text views, a scroll view and a divider.
 * inflate inflates the layout detached, optionally adds it to the parent, and passes it to bind.
 * bind finds each view in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.util.IdRes;
import app.ui.util.LayoutIds;

public final class ButtonTextScrollBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailView;

    /**
     * Returned by getRoot. contentLayout refers to the same view, because bind passes the cast
     * root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ButtonTextScrollBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull ConstraintLayout bottomBar,
            @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView detailView,
            @NonNull TextView priceView, @NonNull TextView labelView,
            @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bottomBar = bottomBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.priceView = priceView;
        this.labelView = labelView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes parent contribute only layout params. parent must be non-null
        // whenever attachToParent is true, or the addView call below fails.
        View root = inflater.inflate(LayoutIds.buttonTextScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextScrollBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null and the labeled block is
        // left, it still holds the ID that failed. For example, if actionButton is found but
        // bottomBar is not, the message names the bottomBar resource.
        int id;
        missingId: {
            id = IdRes.actionButton;
            // findChildViewById is generic, so its result is cast to the variable's type. A view
            // with the right ID but an unrelated class raises ClassCastException here instead of
            // the missing-view error.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = IdRes.bottomBar;
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = IdRes.titleText;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = IdRes.subtitleText;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = IdRes.detailText;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = IdRes.priceText;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = IdRes.labelText;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // below rootView. A root that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // This ID comes straight from the app's R class instead of IdRes. The lookup and the
            // failure path work the same way.
            id = app.R.id.content_container;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = IdRes.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new ButtonTextScrollBinding((ConstraintLayout) rootView, actionButton, bottomBar,
                    titleView, subtitleView, detailView, priceView, labelView, contentLayout, scrollView, dividerView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
