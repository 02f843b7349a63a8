/*
 * Wraps a layout made of a single ImageView, so bind just checks the root for null and casts it;
 * imageView and rootView name the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.nav.StringIds;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imageView;

    private ImageOnlyBinding(@NonNull final ImageView rootView, @NonNull final ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // A root of any other type fails here with ClassCastException; there are no child ids to
        // report.
        final ImageView imageView = (ImageView) rootView;

        return new ImageOnlyBinding((ImageView) rootView, imageView);
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout params
        // while letting the caller choose whether to attach.
        final View root = inflater.inflate(StringIds.i0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }
}
