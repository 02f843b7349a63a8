/*
 * Gives typed access to an image, a RatingView, a ConstraintLayout and four ExpansionLayout
 * groups, each with its ExpansionHeader, icon and content views, all under a LinearLayout root.
 * There is no inflate here, so callers pass an already built tree to bind. bind fetches 24
 * children by id in a fixed order and takes one more field from the root itself. It throws
 * NullPointerException naming the first id not found; otherwise the private constructor stores
 * every reference as given.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.callaria.android.product.pdp.RatingView;

import app.nav.ColorIds;

public final class ExpansionPanelsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView productImage;

    /**
     * Each of the four ExpansionLayout fields is fetched by its own id, separately from its header
     * and icon; this class does not connect a header to its layout.
     */
    @NonNull
    public final ExpansionLayout detailsExpansion;

    @NonNull
    public final ExpansionHeader detailsHeader;

    @NonNull
    public final ImageView detailsIcon;

    @NonNull
    public final LinearLayout detailsContent;

    @NonNull
    public final TextView detailsTitle;

    @NonNull
    public final RatingView ratingView;

    /**
     * Found anywhere below the root, not only among direct children, since the lookup searches
     * each child's whole subtree.
     */
    @NonNull
    public final ConstraintLayout ratingContainer;

    @NonNull
    public final ExpansionLayout shippingExpansion;

    @NonNull
    public final ExpansionHeader shippingHeader;

    @NonNull
    public final ImageView shippingIcon;

    @NonNull
    public final LinearLayout shippingContent;

    @NonNull
    public final TextView shippingText;

    /**
     * Not looked up: bind stores the root LinearLayout here, so this field and getRoot() return
     * the same view.
     */
    @NonNull
    public final LinearLayout returnsContent;

    @NonNull
    public final LinearLayout careContent;

    @NonNull
    public final ExpansionLayout careExpansion;

    @NonNull
    public final ExpansionHeader careHeader;

    @NonNull
    public final ImageView careIcon;

    /**
     * careBody and careContent are separate LinearLayouts, fetched under ColorIds.W4 and
     * ColorIds.R4.
     */
    @NonNull
    public final LinearLayout careBody;

    @NonNull
    public final ExpansionLayout reviewsExpansion;

    @NonNull
    public final ExpansionHeader reviewsHeader;

    @NonNull
    public final ImageView reviewsIcon;

    @NonNull
    public final TextView reviewsTitle;

    @NonNull
    public final LinearLayout reviewsContent;

    /**
     * bind checks ColorIds.W6 last, so a missing view here is reported only when every earlier
     * view is present.
     */
    @NonNull
    public final TextView reviewsCount;

    /**
     * Several parameters share a type, so arguments passed in the wrong order would still compile
     * and land in the wrong fields; the constructor is private, so bind's call is the only one,
     * and it follows the field order.
     */
    private ExpansionPanelsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView productImage, @NonNull ExpansionLayout detailsExpansion,
            @NonNull ExpansionHeader detailsHeader, @NonNull ImageView detailsIcon,
            @NonNull LinearLayout detailsContent, @NonNull TextView detailsTitle,
            @NonNull RatingView ratingView, @NonNull ConstraintLayout ratingContainer,
            @NonNull ExpansionLayout shippingExpansion, @NonNull ExpansionHeader shippingHeader,
            @NonNull ImageView shippingIcon, @NonNull LinearLayout shippingContent,
            @NonNull TextView shippingText, @NonNull LinearLayout returnsContent,
            @NonNull LinearLayout careContent, @NonNull ExpansionLayout careExpansion,
            @NonNull ExpansionHeader careHeader, @NonNull ImageView careIcon,
            @NonNull LinearLayout careBody, @NonNull ExpansionLayout reviewsExpansion,
            @NonNull ExpansionHeader reviewsHeader, @NonNull ImageView reviewsIcon,
            @NonNull TextView reviewsTitle, @NonNull LinearLayout reviewsContent,
            @NonNull TextView reviewsCount) {
        // Nothing is checked here, because bind has already ensured that every view exists.
        this.rootView = rootView;
        this.productImage = productImage;
        this.detailsExpansion = detailsExpansion;
        this.detailsHeader = detailsHeader;
        this.detailsIcon = detailsIcon;
        this.detailsContent = detailsContent;
        this.detailsTitle = detailsTitle;
        this.ratingView = ratingView;
        this.ratingContainer = ratingContainer;
        this.shippingExpansion = shippingExpansion;
        this.shippingHeader = shippingHeader;
        this.shippingIcon = shippingIcon;
        this.shippingContent = shippingContent;
        this.shippingText = shippingText;
        this.returnsContent = returnsContent;
        this.careContent = careContent;
        this.careExpansion = careExpansion;
        this.careHeader = careHeader;
        this.careIcon = careIcon;
        this.careBody = careBody;
        this.reviewsExpansion = reviewsExpansion;
        this.reviewsHeader = reviewsHeader;
        this.reviewsIcon = reviewsIcon;
        this.reviewsTitle = reviewsTitle;
        this.reviewsContent = reviewsContent;
        this.reviewsCount = reviewsCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * bind needs a tree built elsewhere. A view that is not a ViewGroup has no children to search,
     * so the first lookup returns null and the message names ColorIds.W.
     */
    @NonNull
    public static ExpansionPanelsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss: if both ColorIds.A0 and
            // ColorIds.W6 are absent, only ColorIds.A0 is reported, and adding it back may reveal
            // the next.
            id = ColorIds.W;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = ColorIds.z0;
            // findChildViewById is generic, so this assignment casts to ExpansionLayout; the same
            // holds for every typed lookup in this method.
            ExpansionLayout detailsExpansion = ViewBindings.findChildViewById(rootView, id);
            if (detailsExpansion == null) {
                break missingId;
            }

            id = ColorIds.A0;
            ExpansionHeader detailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailsHeader == null) {
                break missingId;
            }

            id = ColorIds.B0;
            ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
            if (detailsIcon == null) {
                break missingId;
            }

            id = ColorIds.C0;
            LinearLayout detailsContent = ViewBindings.findChildViewById(rootView, id);
            if (detailsContent == null) {
                break missingId;
            }

            id = ColorIds.D0;
            TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailsTitle == null) {
                break missingId;
            }

            id = ColorIds.r1;
            // A view of a different class under ColorIds.r1 throws ClassCastException at this
            // assignment instead of the missing-view exception.
            RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            id = ColorIds.s1;
            ConstraintLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
            if (ratingContainer == null) {
                break missingId;
            }

            id = ColorIds.D1;
            ExpansionLayout shippingExpansion = ViewBindings.findChildViewById(rootView, id);
            if (shippingExpansion == null) {
                break missingId;
            }

            id = ColorIds.E1;
            ExpansionHeader shippingHeader = ViewBindings.findChildViewById(rootView, id);
            if (shippingHeader == null) {
                break missingId;
            }

            id = ColorIds.F1;
            ImageView shippingIcon = ViewBindings.findChildViewById(rootView, id);
            if (shippingIcon == null) {
                break missingId;
            }

            id = ColorIds.G1;
            LinearLayout shippingContent = ViewBindings.findChildViewById(rootView, id);
            if (shippingContent == null) {
                break missingId;
            }

            id = ColorIds.H1;
            TextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            // This cast comes after thirteen lookups, so a root that is some other ViewGroup
            // passes those and fails here with ClassCastException, not with the missing-view
            // message.
            LinearLayout returnsContent = (LinearLayout) rootView;

            // The care group is looked up content-first: ColorIds.R4 for careContent comes before
            // its ExpansionLayout, header, icon and body, unlike the details, shipping and reviews
            // groups.
            id = ColorIds.R4;
            LinearLayout careContent = ViewBindings.findChildViewById(rootView, id);
            if (careContent == null) {
                break missingId;
            }

            id = ColorIds.S4;
            ExpansionLayout careExpansion = ViewBindings.findChildViewById(rootView, id);
            if (careExpansion == null) {
                break missingId;
            }

            id = ColorIds.T4;
            ExpansionHeader careHeader = ViewBindings.findChildViewById(rootView, id);
            if (careHeader == null) {
                break missingId;
            }

            id = ColorIds.U4;
            ImageView careIcon = ViewBindings.findChildViewById(rootView, id);
            if (careIcon == null) {
                break missingId;
            }

            id = ColorIds.W4;
            LinearLayout careBody = ViewBindings.findChildViewById(rootView, id);
            if (careBody == null) {
                break missingId;
            }

            id = ColorIds.R6;
            ExpansionLayout reviewsExpansion = ViewBindings.findChildViewById(rootView, id);
            if (reviewsExpansion == null) {
                break missingId;
            }

            id = ColorIds.S6;
            ExpansionHeader reviewsHeader = ViewBindings.findChildViewById(rootView, id);
            if (reviewsHeader == null) {
                break missingId;
            }

            id = ColorIds.T6;
            ImageView reviewsIcon = ViewBindings.findChildViewById(rootView, id);
            if (reviewsIcon == null) {
                break missingId;
            }

            id = ColorIds.U6;
            TextView reviewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (reviewsTitle == null) {
                break missingId;
            }

            id = ColorIds.V6;
            LinearLayout reviewsContent = ViewBindings.findChildViewById(rootView, id);
            if (reviewsContent == null) {
                break missingId;
            }

            id = ColorIds.W6;
            TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
            if (reviewsCount == null) {
                break missingId;
            }

            // This point is reached only when all 24 lookups succeeded, so no argument is null;
            // the root is cast again here for the rootView field.
            return new ExpansionPanelsBinding((LinearLayout) rootView, productImage,
                    detailsExpansion, detailsHeader, detailsIcon, detailsContent, detailsTitle,
                    ratingView, ratingContainer, shippingExpansion, shippingHeader, shippingIcon,
                    shippingContent, shippingText, returnsContent, careContent, careExpansion,
                    careHeader, careIcon, careBody, reviewsExpansion, reviewsHeader, reviewsIcon,
                    reviewsTitle, reviewsContent, reviewsCount);
        }
        // getResourceName converts the numeric id into its resource name for the message; an id
        // absent from the resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
