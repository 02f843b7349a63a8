/*
 * Binds a FrameLayout whose one required child is an image. inflate creates the layout from
 * ResourceIdsTertiary.imageOnly, attaches it if requested, and passes it to bind. bind finds the
 * image by id and keeps the cast root for getRoot; otherwise it throws naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ImageOnlyBinding2 implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    private final FrameLayout rootLayout;

    private ImageOnlyBinding2(FrameLayout rootLayout, ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public static ImageOnlyBinding2 bind(View view) {
        int id = ResourceIdsPrimary.image;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The FrameLayout cast happens only after the image is found.
            return new ImageOnlyBinding2((FrameLayout) view, imageView);
        }
        // Only one id is checked, so this message always names ResourceIdsPrimary.image.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageOnlyBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Returns the inflated layout itself because attachToRoot is false; attaching is left to
        // the addView below.
        View view = layoutInflater.inflate(ResourceIdsTertiary.imageOnly, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
