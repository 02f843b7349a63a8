/*
 * Binds a ConstraintLayout-rooted product layout. Its children are a media FrameLayout, two
 * divider views, header, caption and footer texts, and a shoppable image. bind looks these up in
 * layout order, casts each to its declared type, and throws a NullPointerException naming the
 * first missing ID. inflate builds the layout, optionally attaches it, and delegates to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.callaria.android.view.NewShoppableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class ShoppableProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout mediaContainer;

    /**
     * Typed only as View, so a widget of any class with this ID is accepted.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView headerText;

    /**
     * Also a plain View, bound without a type check.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final NewShoppableImageView shoppableImage;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    private ShoppableProductBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout mediaContainer, @NonNull View dividerTop, @NonNull TextView headerText, @NonNull View dividerBottom, @NonNull NewShoppableImageView shoppableImage, @NonNull TextView captionText, @NonNull TextView footerText) {
        this.root = root;
        this.mediaContainer = mediaContainer;
        this.dividerTop = dividerTop;
        this.headerText = headerText;
        this.dividerBottom = dividerBottom;
        this.shoppableImage = shoppableImage;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShoppableProductBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.mediaContainer;
            FrameLayout mediaContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = ViewIds.dividerTop;
            // No cast here, so this lookup can fail only by being absent.
            View dividerTop = ViewBindings.findChildViewById(view, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ViewIds.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            id = ViewIds.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(view, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = ViewIds.shoppableImage;
            // A view with this ID but of another class throws ClassCastException rather than the
            // missing-ID error.
            NewShoppableImageView shoppableImage = (NewShoppableImageView) ViewBindings.findChildViewById(view, id);
            if (shoppableImage == null) {
                break missingId;
            }

            id = ViewIds.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            // Last lookup. If it fails, id holds ViewIds.footerText and the six earlier children
            // were all found.
            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all seven lookups pass, so a wrong
            // root type shows up last.
            return new ShoppableProductBinding((ConstraintLayout) view, mediaContainer, dividerTop, headerText, dividerBottom, shoppableImage, captionText, footerText);
        }
        // getResourceName throws Resources.NotFoundException if the ID is unknown to the view's
        // resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShoppableProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent for layout params without attaching. A null parent with attachToParent true
        // fails in addView.
        View root = inflater.inflate(LayoutIds.shoppableProduct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
