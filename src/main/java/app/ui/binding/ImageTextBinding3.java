/*
 * Binds a ConstraintLayout that holds a content frame, title and subtitle texts, an icon, a
 * divider and a footer text. inflate creates the layout from ResourceIdsTertiary.imageText and
 * passes it to bind. bind requires five of the six children in a fixed order and accepts the
 * divider as null. getRoot returns the root view that bind cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;

    public final View divider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Arguments follow the lookup order in bind, with the root first.
     */
    private ImageTextBinding3(ConstraintLayout rootLayout, FrameLayout contentFrame, TextView titleText, TextView subtitleText, ImageView iconImage, View divider, TextView footerText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.footerText = footerText;
    }

    public static ImageTextBinding3 bind(View view) {
        int id = ResourceIdsPrimary.imageTextContentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            id = ResourceIdsPrimary.imageTextTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIdsPrimary.imageTextSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ResourceIdsPrimary.imageTextIcon;
                    ImageView iconImage = ViewBindings.findChildViewById(view, id);
                    if (iconImage != null) {
                        // The divider is optional and may be missing from some layout variants
                        View divider = ViewBindings.findChildViewById(view, ResourceIdsPrimary.imageTextDivider);
                        // Setting id again before the footer lookup keeps the error message
                        // accurate; without it, a missing footer would be reported under the
                        // icon's id.
                        id = ResourceIdsPrimary.imageTextFooter;
                        TextView footerText = ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            // The cast is the last step, so a wrong root type shows up only when
                            // every required child exists.
                            return new ImageTextBinding3((ConstraintLayout) view, contentFrame, titleText, subtitleText, iconImage, divider, footerText);
                        }
                    }
                }
            }
        }
        // Example: if the subtitle is absent, id holds imageTextSubtitle and the icon, divider and
        // footer lookups never run.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextBinding3 inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the new root instead of parent, which bind needs. The manual
        // addView then attaches it, and it fails on a null parent.
        View view = layoutInflater.inflate(ResourceIdsTertiary.imageText, parent, false);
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
