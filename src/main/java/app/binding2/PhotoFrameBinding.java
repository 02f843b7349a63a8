/*
 * Wraps a FrameLayout whose single bound child is a PhotoImageView. bind fails with a
 * NullPointerException naming the photo ID when that child is absent. inflate creates the layout
 * and binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.draveria.shared.pdp.PhotoImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class PhotoFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final PhotoImageView photoImage;

    private PhotoFrameBinding(@NonNull FrameLayout root, @NonNull PhotoImageView photoImage) {
        this.root = root;
        this.photoImage = photoImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoFrameBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.photoImage;
            // findChildViewById skips the root itself, so a PhotoImageView that is the root rather
            // than a child counts as missing.
            PhotoImageView photoImage = (PhotoImageView) ViewBindings.findChildViewById(view, id);
            if (photoImage == null) {
                break missingId;
            }

            // Reached only when the photo view exists. A root that is not a FrameLayout throws
            // ClassCastException here.
            return new PhotoFrameBinding((FrameLayout) view, photoImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.photoFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
