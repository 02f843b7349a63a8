/*
 * Binds the three children of a FrameLayout-rooted live badge: a background image, a
 * LiveShoppingCtaButton and a text view. Only bind is offered, and HeaderBinding calls it on its
 * badge_container view. bind checks the children in order and throws a NullPointerException naming
 * the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import de.draveria.android.campaign.cdp.LiveShoppingCtaButton;

public final class LiveShoppingBannerBinding implements ViewBinding {

    private final FrameLayout root;
    public final ImageView liveBadgeBackgroundImageView;
    public final LiveShoppingCtaButton liveBadge;
    public final TextView liveBadgeTextView;

    private LiveShoppingBannerBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView liveBadgeBackgroundImageView,
            @NonNull LiveShoppingCtaButton liveBadge,
            @NonNull TextView liveBadgeTextView) {

        this.root = root;
        this.liveBadgeBackgroundImageView = liveBadgeBackgroundImageView;
        this.liveBadge = liveBadge;
        this.liveBadgeTextView = liveBadgeTextView;
    }

    @NonNull
    public static LiveShoppingBannerBinding bind(@NonNull View rootView) {
        // If live_badge_background_image_view is found but live_badge is not, id already holds
        // live_badge. So the message names live_badge, and live_badge_text_view is never looked
        // up.
        int id = R.id.live_badge_background_image_view;
        ImageView liveBadgeBackgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (liveBadgeBackgroundImageView != null) {
            id = R.id.live_badge;
            // The cast requires the view with this id to be a LiveShoppingCtaButton or a subclass
            // of it; a plain button there fails with ClassCastException.
            LiveShoppingCtaButton liveBadge = (LiveShoppingCtaButton) ViewBindings.findChildViewById(rootView, id);
            if (liveBadge != null) {
                id = R.id.live_badge_text_view;
                TextView liveBadgeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (liveBadgeTextView != null) {
                    // The root passed in must itself be a FrameLayout; for HeaderBinding, that
                    // root is its badge_container view.
                    return new LiveShoppingBannerBinding((FrameLayout) rootView, liveBadgeBackgroundImageView,
                            liveBadge, liveBadgeTextView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
