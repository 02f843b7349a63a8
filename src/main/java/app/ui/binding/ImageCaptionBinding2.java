/*
 * Binds a ConstraintLayout that holds an image and a caption text. inflate creates the layout from
 * ResourceIdsTertiary.imageCaption and passes it to bind. bind finds the image and then the
 * caption by id, keeps the cast root for getRoot, and throws naming whichever child is missing
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ImageCaptionBinding2 implements ViewBinding {
    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    private final ConstraintLayout rootLayout;

    private ImageCaptionBinding2(ConstraintLayout rootLayout, ImageView imageView, TextView captionText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.captionText = captionText;
    }

    public static ImageCaptionBinding2 bind(View view) {
        int id = ResourceIdsPrimary.imageCaptionImage;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIdsPrimary.imageCaptionText;
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText != null) {
                // The root cast comes last, so a wrong root type raises ClassCastException only
                // when both children were found.
                return new ImageCaptionBinding2((ConstraintLayout) view, imageView, captionText);
            }
        }
        // If the image is missing, the caption is never looked up, so the message names
        // imageCaptionImage even when both children are absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageCaptionBinding2 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout and not the parent. The optional
        // addView then places it under parent, which must be non-null in that case.
        View view = layoutInflater.inflate(ResourceIdsTertiary.imageCaption, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
