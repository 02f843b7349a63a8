/*
 * Gives typed access to a ViewFlipper and two PhotoImageView children of a FrameLayout-rooted
 * gallery. inflate builds the tree, attaches it to the parent if asked, and passes its root to
 * bind. bind resolves galleryFlipper, galleryPhoto and galleryZoomPhoto in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

import de.draveria.shared.pdp.PhotoImageView;

public final class PhotoGalleryBinding implements ViewBinding {
    public final ViewFlipper flipper;
    public final PhotoImageView photo;
    private final FrameLayout rootView;
    public final PhotoImageView zoomPhoto;

    private PhotoGalleryBinding(FrameLayout rootView, ViewFlipper flipper, PhotoImageView photo, PhotoImageView zoomPhoto) {
        this.rootView = rootView;
        this.flipper = flipper;
        this.photo = photo;
        this.zoomPhoto = zoomPhoto;
    }

    /**
     * i moves to each ID before its lookup. If the flipper and photo are found but the zoom photo
     * is not, the exception names galleryZoomPhoto. A root that is not a FrameLayout throws
     * ClassCastException at the final cast.
     */
    public static PhotoGalleryBinding bind(View rootView) {
        int i = ResourceIdsPrimary.galleryFlipper;
        ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, i);
        if (viewFlipper != null) {
            i = ResourceIdsPrimary.galleryPhoto;
            PhotoImageView photoImageView = (PhotoImageView) ViewBindings.findChildViewById(rootView, i);
            if (photoImageView != null) {
                i = ResourceIdsPrimary.galleryZoomPhoto;
                PhotoImageView photoImageView2 = (PhotoImageView) ViewBindings.findChildViewById(rootView, i);
                if (photoImageView2 != null) {
                    return new PhotoGalleryBinding((FrameLayout) rootView, viewFlipper, photoImageView, photoImageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static PhotoGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the new root. Attaching it manually needs a
        // non-null parent.
        View root = inflater.inflate(ResourceIdsTertiary.photoGallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
