/*
 * Binds a ConstraintLayout item holding one text and one image. The only inflate overload takes a
 * non-null parent and passes the root on to bind. bind finds the text through the itemText id and
 * the image through the itemImage id. It then stores the root both as rootView and as the public
 * contentLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

public final class TextImageItemBinding implements ViewBinding{

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout contentLayout;

    private TextImageItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView textView,
                                  @NonNull ImageView imageView,
                                  @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root. addView attaches it when
        // attachToParent is true.
        View root = inflater.inflate(ResourceIdsTertiary.textImageItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextImageItemBinding bind(@NonNull View rootView) {
        int id;
        // Left early with the id of the first required view that is missing.
        missingId: {
            // The text is looked up first, so with both children absent the itemText id is the one
            // reported.
            id = ResourceIdsPrimary.itemText;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = ResourceIdsPrimary.itemImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Cast only after both lookups pass, so a missing child is reported before a wrong
            // root type. contentLayout and rootView end up as the same view.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new TextImageItemBinding((ConstraintLayout) rootView, textView, imageView,
                    contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
