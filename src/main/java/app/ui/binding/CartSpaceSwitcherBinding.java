/*
 * Binds a LinearLayout that contains a CartSpaceSwitcherView and three text views for title,
 * subtitle and footer. inflate builds the layout from ResourceIdsTertiary.cartSpaceSwitcher,
 * attaches it to the parent only when asked, and passes it to bind. bind looks up the switcher
 * first and then the three texts in order. It keeps the view as the LinearLayout root, or throws a
 * NullPointerException naming the first id that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;
import de.draveria.android.view.cartspaceswitch.CartSpaceSwitcherView;

public final class CartSpaceSwitcherBinding implements ViewBinding {
    @NonNull
    public final CartSpaceSwitcherView cartSpaceSwitcher;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, unlike the child fields, and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The arguments follow bind's lookup order. Because the three texts share a type, swapping two
     * of them would still compile but would bind the wrong views.
     */
    private CartSpaceSwitcherBinding(LinearLayout rootLayout, CartSpaceSwitcherView cartSpaceSwitcher, TextView titleText, TextView subtitleText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.cartSpaceSwitcher = cartSpaceSwitcher;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static CartSpaceSwitcherBinding bind(View view) {
        int id = ResourceIdsPrimary.cartSpaceSwitcherView;
        CartSpaceSwitcherView cartSpaceSwitcher = ViewBindings.findChildViewById(view, id);
        if (cartSpaceSwitcher != null) {
            id = ResourceIdsPrimary.cartSpaceTitleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIdsPrimary.cartSpaceSubtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ResourceIdsPrimary.cartSpaceFooterText;
                    TextView footerText = ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        // The LinearLayout cast happens only after all four children are found, so
                        // a missing child is reported before a wrong root type would be.
                        return new CartSpaceSwitcherBinding((LinearLayout) view, cartSpaceSwitcher, titleText, subtitleText, footerText);
                    }
                }
            }
        }
        // Example: if the switcher and title exist but the subtitle does not, id was last set to
        // cartSpaceSubtitleText and the footer lookup never runs, so that resource name appears in
        // the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CartSpaceSwitcherBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the new layout. Attaching manually afterwards
        // keeps bind working on that layout rather than on the parent.
        View view = layoutInflater.inflate(ResourceIdsTertiary.cartSpaceSwitcher, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
