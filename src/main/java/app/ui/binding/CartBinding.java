/*
 * Wraps a linear layout that holds a cart space switcher, three text views, a divider, a
 * constraint group, a home slider and a scroll view, exposing each as a public final field. bind
 * checks the eight children in a fixed order and builds the binding only when every one is
 * present; otherwise it reports the first missing id through an exception. The root itself is
 * stored twice: once as the private value returned by getRoot and once as the public section
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.draveria.android.view.cartspaceswitch.CartSpaceSwitcherView;
import de.draveria.shared.view.HomeSliderView;

import app.campaign2.ResourceIdsPrimary;

/**
 * View binding for a linear layout with a cart space switcher, texts, a home
 * slider and a scroll view.
 */
public final class CartBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object as section.
     */
    private final LinearLayout rootLayout;

    public final TextView title;
    public final CartSpaceSwitcherView cartSwitcher;
    public final TextView subtitle;
    public final TextView summary;
    public final LinearLayout section;
    public final View divider;
    public final Group group;
    public final HomeSliderView slider;
    public final ScrollView scroll;

    private CartBinding(
            LinearLayout root,
            TextView text,
            CartSpaceSwitcherView switcher,
            TextView text3,
            TextView content,
            LinearLayout layout,
            View line,
            Group group,
            HomeSliderView flipper,
            ScrollView sv) {
        this.rootLayout = root;
        this.title = text;
        this.cartSwitcher = switcher;
        this.subtitle = text3;
        this.summary = content;
        this.section = layout;
        this.divider = line;
        this.group = group;
        this.slider = flipper;
        this.scroll = sv;
    }

    /**
     * The nested checks make construction all-or-nothing. A null from any lookup skips the rest
     * and falls through to the throw below, with id still holding the view that was not found.
     */
    public static CartBinding bind(View rootView) {
        int id;
        id = ResourceIdsPrimary.cartTitle;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            id = ResourceIdsPrimary.cartSwitcher;
            CartSpaceSwitcherView switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher != null) {
                id = ResourceIdsPrimary.cartSubtitle;
                TextView text3 = ViewBindings.findChildViewById(rootView, id);
                if (text3 != null) {
                    id = ResourceIdsPrimary.cartSummary;
                    TextView content = ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        // The root is cast here, between the summary and divider lookups, so a
                        // root that is not a LinearLayout fails with ClassCastException before the
                        // remaining children are checked; the cast result becomes the section
                        // field.
                        LinearLayout layout = (LinearLayout) rootView;
                        id = ResourceIdsPrimary.cartDivider;
                        View line = ViewBindings.findChildViewById(rootView, id);
                        if (line != null) {
                            id = ResourceIdsPrimary.cartGroup;
                            Group group = ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = ResourceIdsPrimary.cartSlider;
                                HomeSliderView flipper = ViewBindings.findChildViewById(rootView, id);
                                if (flipper != null) {
                                    id = ResourceIdsPrimary.cartScroll;
                                    ScrollView sv = ViewBindings.findChildViewById(rootView, id);
                                    if (sv != null) {
                                        return new CartBinding(
                                                (LinearLayout) rootView,
                                                text,
                                                switcher,
                                                text3,
                                                content,
                                                layout,
                                                line,
                                                group,
                                                flipper,
                                                sv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name for the message, so a
        // missing slider reports the name behind cartSlider rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
