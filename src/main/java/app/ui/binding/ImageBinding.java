/*
 * Binds a layout whose root view is a single image, exposing it through both getRoot and the
 * public image field; inflate creates that view and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.campaign2.ResourceIdsTertiary;

/**
 * View binding whose root view is itself the bound {@link ImageView}.
 */
public final class ImageBinding implements ViewBinding {

    private final ImageView rootImage;

    public final ImageView image;

    private ImageBinding(ImageView rootView, ImageView image) {
        this.rootImage = rootView;
        this.image = image;
    }

    /**
     * No children are looked up, so the only failures are a null argument, reported with the
     * message rootView, or a root that is not an ImageView, which the casts reject with
     * ClassCastException.
     */
    public static ImageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ImageBinding((ImageView) rootView, (ImageView) rootView);
    }

    public static ImageBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsTertiary.image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ImageView getRoot() {
        return rootImage;
    }
}
