/*
 * Binds a ConstraintLayout row holding an icon image and a label text. inflate loads the layout
 * and bind finds the icon, then the label, by id under the root. It returns the binding only when
 * both exist and otherwise throws a NullPointerException with the first missing id's resource
 * name.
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

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ImageTextBinding4 implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    private ImageTextBinding4(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView iconImage,
                               @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters. The addView below attaches the root on
        // request and requires a non-null parent in that case.
        View root = inflater.inflate(ResourceIdsTertiary.imageTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding4 bind(@NonNull View rootView) {
        int id;
        // Left early with the id of the first required view that is missing.
        missingId: {
            // Order matters for the error: with both views absent, the icon's id is the one
            // reported.
            id = ResourceIdsPrimary.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass. A missing child is therefore reported
            // before a wrong root type, which throws ClassCastException.
            return new ImageTextBinding4((ConstraintLayout) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
