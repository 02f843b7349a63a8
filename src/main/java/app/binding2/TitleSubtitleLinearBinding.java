/*
 * Binds a LinearLayout that holds a title and a subtitle TextView under linearTitleText and
 * linearSubtitleText. bind resolves them in that order and turns the first absent one into a
 * NullPointerException with its resource name. inflate builds the layout and returns bind's
 * result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class TitleSubtitleLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TitleSubtitleLinearBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleSubtitleLinearBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Each lookup casts directly, so a view with this ID but not a TextView throws
            // ClassCastException.
            id = ViewIds.linearTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // If this is the missing view, id holds the subtitle ID when the break jumps to the
            // error path.
            id = ViewIds.linearSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found.
            return new TitleSubtitleLinearBinding((LinearLayout) view, titleText, subtitleText);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not in the view's
        // resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleSubtitleLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.titleSubtitleLinear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
