/*
 * Binds a text view and an image view of a small label layout whose root is kept as a plain View.
 * bind looks up the text view, then the image view, and throws a NullPointerException naming the
 * first absent id. inflateInto adds the layout's views to a given parent and binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LabelImageBinding implements ViewBinding {

    private final View root;
    public final TextView pricePerMeterTextView;
    public final ImageView pricePerMeterImageView;

    private LabelImageBinding(
            @NonNull View root,
            @NonNull TextView pricePerMeterTextView,
            @NonNull ImageView pricePerMeterImageView) {

        this.root = root;
        this.pricePerMeterTextView = pricePerMeterTextView;
        this.pricePerMeterImageView = pricePerMeterImageView;
    }

    @NonNull
    public static LabelImageBinding bind(@NonNull View rootView) {
        int id = R.id.price_per_meter_text_view;
        TextView pricePerMeterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pricePerMeterTextView != null) {
            id = R.id.price_per_meter_image_view;
            ImageView pricePerMeterImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pricePerMeterImageView != null) {
                // rootView is stored uncast, so a root of any view type is accepted.
                return new LabelImageBinding(rootView, pricePerMeterTextView, pricePerMeterImageView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The layout is inflated directly into the parent, which then serves as the root
    @NonNull
    public static LabelImageBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is rejected up front with the parameter's name, even though the annotation
        // allows null, because the views must be added to the parent before bind searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_label_image, parent);
        // bind searches the whole parent, so it can also match views with the same ids that the
        // parent held before this inflate.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
