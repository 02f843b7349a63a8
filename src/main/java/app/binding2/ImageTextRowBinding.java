/*
 * Gives typed access to an image and a text view under a ConstraintLayout root, which is also
 * exposed as rowLayout. inflate builds the tree from StringIds.P0 and passes the root to bind.
 * bind casts it, fetches both children by id, and throws NullPointerException naming the first id
 * it cannot find.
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

import app.nav.ColorIds;
import app.nav.StringIds;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root; bind casts the root rather than looking it up, because the lookup
     * only searches below the root.
     */
    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final ImageView rowImage;

    @NonNull
    public final TextView rowText;

    private ImageTextRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rowLayout, @NonNull ImageView rowImage,
            @NonNull TextView rowText) {
        this.rootView = rootView;
        this.rowLayout = rowLayout;
        this.rowImage = rowImage;
        this.rowText = rowText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.P0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            ConstraintLayout rowLayout = (ConstraintLayout) rootView;

            id = ColorIds.r5;
            // The lookup searches every child's subtree, so the image need not be a direct child
            // of the root.
            ImageView rowImage = ViewBindings.findChildViewById(rootView, id);
            if (rowImage == null) {
                break missingId;
            }

            id = ColorIds.s5;
            TextView rowText = ViewBindings.findChildViewById(rootView, id);
            if (rowText == null) {
                break missingId;
            }

            return new ImageTextRowBinding((ConstraintLayout) rootView, rowLayout, rowImage,
                    rowText);
        }
        // Reached only after a break. id then names the missing view: ColorIds.r5 if the image is
        // absent, even when the text is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
