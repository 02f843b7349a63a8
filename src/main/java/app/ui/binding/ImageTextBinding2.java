/*
 * Binds two images and a caption inside a ConstraintLayout root. Only bind is offered, so callers
 * supply an already inflated view. bind checks main_image, caption and secondary_image in that
 * order and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageTextBinding2 implements ViewBinding {

    private final ConstraintLayout root;
    public final ImageView main;
    public final TextView caption;
    public final ImageView secondary;
    /**
     * Not a separate child: bind passes the root layout here too, so it is the same object getRoot
     * returns.
     */
    public final ConstraintLayout imageTextBlock;

    private ImageTextBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ImageView main,
            @NonNull TextView caption,
            @NonNull ImageView secondary,
            @NonNull ConstraintLayout imageTextBlock) {

        this.root = root;
        this.main = main;
        this.caption = caption;
        this.secondary = secondary;
        this.imageTextBlock = imageTextBlock;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If main_image is missing, caption and secondary_image
        // are skipped and main_image appears in the message.
        int id = R.id.main_image;
        ImageView main = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (main != null) {
            id = R.id.caption;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption != null) {
                id = R.id.secondary_image;
                ImageView secondary = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondary != null) {
                    // The root is cast once and reused for both the root and imageTextBlock.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    return new ImageTextBinding2(rootLayout, main, caption, secondary, rootLayout);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
