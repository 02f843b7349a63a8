/*
 * Gives typed access to the single ImageView of a ConstraintLayout-rooted layout. inflate builds
 * the tree, adds it to the parent when asked, and calls bind. bind throws NullPointerException
 * naming singleImage if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class ImageOnlyBinding implements ViewBinding {
    public final ImageView image;
    private final ConstraintLayout rootView;

    private ImageOnlyBinding(ConstraintLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public static ImageOnlyBinding bind(View rootView) {
        int i = ResourceIdsPrimary.singleImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            // The root cast comes after the image is found, so a wrong root type shows up as
            // ClassCastException rather than as the missing-view message.
            return new ImageOnlyBinding((ConstraintLayout) rootView, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ImageOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps bind working on the inflated root. parent must not be null if
        // attachToParent is true.
        View root = inflater.inflate(ResourceIdsTertiary.imageOnly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
