/*
 * Binds the three buttons of a LinearLayout-rooted layout to final fields. bind checks the
 * continue, close and wishlist buttons in that order and stops at the first null. inflate creates
 * the layout, optionally adds it to the parent and then runs bind.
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

public final class ButtonTripleBinding implements ViewBinding {

    private final LinearLayout root;
    public final Button continueButton;
    public final Button closeButton;
    public final Button wishlistButton;

    private ButtonTripleBinding(
            @NonNull LinearLayout root,
            @NonNull Button continueButton,
            @NonNull Button closeButton,
            @NonNull Button wishlistButton) {

        this.root = root;
        this.continueButton = continueButton;
        this.closeButton = closeButton;
        this.wishlistButton = wishlistButton;
    }

    @NonNull
    public static ButtonTripleBinding bind(@NonNull View rootView) {
        // Each required lookup first stores its id in id, so after a failed check the value left
        // there is the missing view's id. For example, if close_button is absent, wishlist_button
        // is never looked up and the message names close_button.
        int id = R.id.continue_button;
        Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (continueButton != null) {
            id = R.id.close_button;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.wishlist_button;
                Button wishlistButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (wishlistButton != null) {
                    // The root is cast rather than searched for. A root that is not a LinearLayout
                    // throws ClassCastException instead of the missing-view error.
                    return new ButtonTripleBinding((LinearLayout) rootView, continueButton, closeButton,
                            wishlistButton);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ButtonTripleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.view_button_triple, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
