/*
 * Binds a ConstraintLayout row that holds an icon ImageView and a label TextView, and exposes the
 * root a second time as contentLayout. bind finds the icon and then the label by ID, stops at the
 * first one missing, and reports its resource name in a NullPointerException. inflate creates the
 * layout and hands it to bind.
 */
package app.binding2;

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
import res.LayoutIds;
import res.ViewIds;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    /**
     * Same object as root. It has no ID lookup of its own.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    private IconLabelBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Looked up before the root cast, so a root of the wrong type only surfaces after the
            // icon has been found.
            id = ViewIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root view doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            // If this lookup returns null, id now holds ViewIds.labelText and that name is
            // reported, even though the icon was found.
            id = ViewIds.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            return new IconLabelBinding((ConstraintLayout) view, iconImage, contentLayout, labelText);
        }
        // getResourceName needs the ID to exist in the view's resources. Otherwise it throws
        // Resources.NotFoundException instead of the intended error.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is attached only through the explicit addView below, which needs parent to be
        // non-null.
        View root = inflater.inflate(LayoutIds.iconLabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
