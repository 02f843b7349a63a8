/*
 * Exposes the title text, icon image and subtitle text of a ConstraintLayout-rooted layout as
 * typed fields. inflate creates the view from R.layout.view_image_text and hands it to bind. bind
 * checks the three children in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageCaptionBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final TextView titleTextView;
    public final ImageView iconImageView;
    public final TextView subtitleTextView;

    private ImageCaptionBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleTextView,
            @NonNull ImageView iconImageView,
            @NonNull TextView subtitleTextView) {

        this.root = root;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.subtitleTextView = subtitleTextView;
    }

    @NonNull
    public static ImageCaptionBinding bind(@NonNull View rootView) {
        // Children are checked in the order title_text_view, icon_image_view, subtitle_text_view,
        // with id updated before each. So a layout lacking only the icon yields an error naming
        // icon_image_view, and the subtitle is never looked up.
        int id = R.id.title_text_view;
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleTextView != null) {
            id = R.id.icon_image_view;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView != null) {
                id = R.id.subtitle_text_view;
                TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleTextView != null) {
                    // The root itself must be a ConstraintLayout. Any other root type fails here
                    // with ClassCastException, after all three children were found.
                    return new ImageCaptionBinding((ConstraintLayout) rootView, titleTextView, iconImageView,
                            subtitleTextView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view is not attached yet, so the addView below is the only place where it
        // joins the parent.
        View v = inflater.inflate(R.layout.view_image_text, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
