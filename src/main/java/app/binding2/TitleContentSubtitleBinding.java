/*
 * Binds a LinearLayout that holds a title and a subtitle TextView, and exposes the root again as
 * contentLayout. bind finds the title, then the subtitle, and throws a NullPointerException
 * carrying the resource name of the first one missing. inflate creates the layout and binds it.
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

public final class TitleContentSubtitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * The same instance as root, obtained by casting the view passed to bind.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    private TitleContentSubtitleBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleContentSubtitleBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Uses contentTitleText, an ID distinct from the ones used by the other title and
            // subtitle bindings.
            id = ViewIds.contentTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The root view doubles as the content layout.
            LinearLayout contentLayout = (LinearLayout) view;

            // If this returns null, id holds ViewIds.contentSubtitleText, so that is the name
            // reported even though the title was found.
            id = ViewIds.contentSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // root and contentLayout get the same object, cast twice from the passed view.
            return new TitleContentSubtitleBinding((LinearLayout) view, titleText, contentLayout, subtitleText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleContentSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater. attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.titleContentSubtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
