/*
 * Collects typed references to the views of a header layout, including two nested bindings built
 * from sub-layouts. bind walks the required views one at a time, recording each id before its
 * lookup, and on the first null throws a NullPointerException naming that id. Two lookups, content
 * and barrier16, are optional and may leave their fields null. inflate creates the layout and
 * passes the new view to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import de.draveria.shared.view.HeaderBarBannerView;

public final class HeaderBinding implements ViewBinding {
    /**
     * The root is kept as a plain View, so bind accepts a root of any view type without a cast.
     */
    private final View root;
    public final TextView callout;
    public final ImageView clockIcon;
    public final TextView primary;
    public final FrameLayout outline;
    /**
     * bind fills this with the root view itself, not with a looked-up child, so it is always the
     * same object getRoot returns.
     */
    public final View productHighlights;
    public final TextView badgeDescription;
    public final TextView description;
    public final HeaderBarBannerView video;
    /**
     * Null when the layout has no view with the content id, so callers must check it before use.
     */
    public final View content;
    /**
     * Built by LiveShoppingBannerBinding.bind over the badge_container view, so that sub-layout's
     * three required children must also be present or its bind throws.
     */
    public final LiveShoppingBannerBinding badgeContainer;
    /**
     * Null when barrier16 is absent, in the same way as content.
     */
    public final Barrier barrier16;
    public final TextView content2;
    public final TextView title2;
    public final ImageView productQuantityBox;
    /**
     * Wraps the loading_box view through PlayerOverlayBinding.bind.
     */
    public final PlayerOverlayBinding loadingBox;
    public final TextView subTitle;
    public final FrameLayout description3;

    private HeaderBinding(
            @NonNull View root,
            @NonNull TextView callout,
            @NonNull ImageView clockIcon,
            @NonNull TextView primary,
            @NonNull FrameLayout outline,
            @NonNull View productHighlights,
            @NonNull TextView badgeDescription,
            @NonNull TextView description,
            @NonNull HeaderBarBannerView video,
            @Nullable View content,
            @NonNull LiveShoppingBannerBinding badgeContainer,
            @Nullable Barrier barrier16,
            @NonNull TextView content2,
            @NonNull TextView title2,
            @NonNull ImageView productQuantityBox,
            @NonNull PlayerOverlayBinding loadingBox,
            @NonNull TextView subTitle,
            @NonNull FrameLayout description3) {

        this.root = root;
        this.callout = callout;
        this.clockIcon = clockIcon;
        this.primary = primary;
        this.outline = outline;
        this.productHighlights = productHighlights;
        this.badgeDescription = badgeDescription;
        this.description = description;
        this.video = video;
        this.content = content;
        this.badgeContainer = badgeContainer;
        this.barrier16 = barrier16;
        this.content2 = content2;
        this.title2 = title2;
        this.productQuantityBox = productQuantityBox;
        this.loadingBox = loadingBox;
        this.subTitle = subTitle;
        this.description3 = description3;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Required lookups run in this order, and the first one that returns null ends the chain,
        // leaving id holding the missing view's id for the message below. For example, if title is
        // absent, subtitle and every view after it are never looked up.
        int id = R.id.callout;
        TextView callout = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (callout != null) {
            id = R.id.image;
            // Field names differ from the ids they come from: the image id fills clockIcon, and
            // further down title fills badgeDescription and subtitle fills description.
            ImageView clockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clockIcon != null) {
                id = R.id.primary;
                TextView primary = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (primary != null) {
                    id = R.id.outline;
                    FrameLayout outline = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (outline != null) {
                        id = R.id.title;
                        TextView badgeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (badgeDescription != null) {
                            id = R.id.subtitle;
                            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (description != null) {
                                id = R.id.video;
                                HeaderBarBannerView video = (HeaderBarBannerView) ViewBindings.findChildViewById(rootView, id);
                                if (video != null) {
                                    // Optional view, bound without a null check
                                    View content = ViewBindings.findChildViewById(rootView, R.id.content);
                                    id = R.id.badge_container;
                                    // The container is looked up as a plain View and only then
                                    // wrapped, so a missing badge_container is reported here with
                                    // its own id. Checks on the container's children are left to
                                    // LiveShoppingBannerBinding.bind.
                                    View badgeContainerView = ViewBindings.findChildViewById(rootView, id);
                                    if (badgeContainerView != null) {
                                        LiveShoppingBannerBinding badgeContainer = LiveShoppingBannerBinding.bind(badgeContainerView);
                                        // Optional like content: the lookup uses its id directly,
                                        // so id keeps badge_container's value, and a null result
                                        // is stored rather than thrown.
                                        Barrier barrier16 = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier16);
                                        id = R.id.content2;
                                        TextView content2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (content2 != null) {
                                            id = R.id.title2;
                                            TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (title2 != null) {
                                                id = R.id.product_quantity_box;
                                                ImageView productQuantityBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (productQuantityBox != null) {
                                                    id = R.id.loading_box;
                                                    View loadingBoxView = ViewBindings.findChildViewById(rootView, id);
                                                    if (loadingBoxView != null) {
                                                        // This nested bind runs before sub_title and
                                                        // description3 are looked up.
                                                        PlayerOverlayBinding loadingBox = PlayerOverlayBinding.bind(loadingBoxView);
                                                        id = R.id.sub_title;
                                                        TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (subTitle != null) {
                                                            id = R.id.description3;
                                                            FrameLayout description3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (description3 != null) {
                                                                // rootView is passed twice, once as the root and
                                                                // again in the productHighlights slot.
                                                                return new HeaderBinding(rootView, callout, clockIcon,
                                                                        primary, outline, rootView, badgeDescription,
                                                                        description, video, content, badgeContainer,
                                                                        barrier16, content2, title2, productQuantityBox,
                                                                        loadingBox, subTitle, description3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName returns the fully qualified name (package:type/entry) of the
        // last id recorded, which is the view whose lookup failed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind always sees the layout's own root.
        // Attachment, if requested, happens afterwards through addView.
        View v = inflater.inflate(R.layout.view_header, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
