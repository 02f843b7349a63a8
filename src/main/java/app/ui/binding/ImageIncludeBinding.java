/*
 * Binds a LinearLayout with an image and an included switcher subtree, which it wraps in its own
 * SwitcherBinding. bind finds the image, casts the root, finds the include's root view by id and
 * passes that view to SwitcherBinding.bind, so the nested binding starts from the included
 * subtree. inflate builds the layout from ResourceIdsTertiary.imageInclude before calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ImageIncludeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Binding for the included subtree, created from the view found under imageIncludeSwitcher.
     */
    @NonNull
    public final SwitcherBinding includedLayout;

    @NonNull
    private final LinearLayout rootLayout;

    private ImageIncludeBinding(LinearLayout rootLayout, ImageView imageView, LinearLayout contentLayout, SwitcherBinding includedLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
    }

    public static ImageIncludeBinding bind(View view) {
        int id = ResourceIdsPrimary.image;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The cast sits between the two lookups, so it is reached only when the image exists.
            LinearLayout contentLayout = (LinearLayout) view;
            id = ResourceIdsPrimary.imageIncludeSwitcher;
            // Fetched as a plain View because only its subtree matters; it is handed to the nested
            // binding rather than stored.
            View switcherLayout = ViewBindings.findChildViewById(view, id);
            if (switcherLayout != null) {
                // The nested bind runs only after the include root is found. Nothing here catches
                // what it throws, so any exception it raises leaves this bind as it is.
                SwitcherBinding includedLayout = SwitcherBinding.bind(switcherLayout);
                return new ImageIncludeBinding(contentLayout, imageView, contentLayout, includedLayout);
            }
        }
        // The message names only ids checked in this method: either image or imageIncludeSwitcher.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageIncludeBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(ResourceIdsTertiary.imageInclude, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
