/*
 * Binds a ConstraintLayout that holds a title and a subtitle TextView, looked up under
 * constraintTitleText and constraintSubtitleText. bind checks them in that order and throws a
 * NullPointerException naming the first missing ID. inflate creates the layout and passes it to
 * bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import res.ViewIds;

public final class TitleSubtitleConstraintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TitleSubtitleConstraintBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleSubtitleConstraintBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Searched among the root's children and their descendants, not the root itself.
            id = ViewIds.constraintTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.constraintSubtitleText;
            // A failure here leaves id at the subtitle ID, so the error names the subtitle.
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new TitleSubtitleConstraintBinding((ConstraintLayout) view, titleText, subtitleText);
        }
        // Converts the failing ID to its resource name. An ID unknown to these resources throws
        // Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleSubtitleConstraintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching with a null parent throws from addView.
        View root = inflater.inflate(LayoutIds.titleSubtitleConstraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
